package app.runtime;

/**
 * One event to send, addressed to a backend by name.
 */
public final class TransportEvent {
    private final String backendName;

    /**
     * The name is not checked here; it may name no registered backend.
     */
    public TransportEvent(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
