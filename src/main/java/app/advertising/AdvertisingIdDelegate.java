package app.advertising;

/**
 * What AdvertisingIdSettings delegates to. It asks nothing of its implementations.
 */
interface AdvertisingIdDelegate {
}
