package app.scheduler;

import app.runtime.TransportEvent;

/**
 * Where scheduled events are recorded, each with the number of the attempt to send it.
 */
public interface EventStore {
    /**
     * MemoryEventStore keeps attempt as given and stamps it with the clock's time.
     */
    void recordEvent(TransportEvent event, int attempt);
}
