package app.persistence;

import app.runtime.TransportContext;
import app.runtime.TransportEvent;

/**
 * Saves an event with the context it is sent in.
 */
public interface EventPersister {
    void persist(TransportEvent event, TransportContext context);
}
