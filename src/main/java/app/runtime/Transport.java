package app.runtime;

/**
 * The event transport. Its class name names the transport's log.
 */
public final class Transport {
    /**
     * Private, so no instance is ever made; only the class itself is used.
     */
    private Transport() {
    }
}
