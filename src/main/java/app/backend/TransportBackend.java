package app.backend;

import app.runtime.TransportContext;

/**
 * A destination for events.
 */
public interface TransportBackend {
    /**
     * Gives the context under which an event sent in the given one is persisted.
     */
    TransportContext prepare(TransportContext context);
}
