package app.backend;

/**
 * Looks up backends by name.
 */
public interface BackendRegistry {
    /**
     * Gives null when no backend is registered under the name.
     */
    TransportBackend get(String name);
}
