/*
 * Keeps a process-wide default AdvertisingIdDelegate, initialised to the no-op implementation and
 * held in a volatile static field.
 */
package app.advertising;

public abstract class AdvertisingIdSettings {
    private static volatile AdvertisingIdDelegate defaultImpl = new NoOpAdvertisingIdService();

    public static void clear() {
    }

    public static void setLevel(int level) {
    }
}
