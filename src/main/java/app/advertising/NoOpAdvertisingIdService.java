/*
 * Implements AdvertisingIdDelegate with no state or behaviour of its own. It serves as the default
 * delegate in AdvertisingIdSettings.
 */
package app.advertising;

final class NoOpAdvertisingIdService implements AdvertisingIdDelegate {
    public NoOpAdvertisingIdService() {
    }
}
