/*
 * Builds an event store that ignores the context, persister and input it is given and keeps only
 * the clock. Each recordEvent call appends a Record holding the event, the attempt number and
 * clock.getTime() at that moment. Records are only ever added to the list, in call order.
 */
package app.transport;

import android.content.Context;

import app.input.Input;
import app.persistence.EventPersister;
import app.runtime.TransportEvent;
import app.scheduler.Clock;
import app.scheduler.EventStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the transport's event store: it keeps each recorded event in memory with its attempt
 * number and the clock's time of recording.
 */
public final class EventStoreModule {
    private EventStoreModule() {
    }

    public static EventStore provideEventStore(Context context, EventPersister persister, Clock clock,
            Input input) {
        // Each call creates a separate store with its own empty list.
        return new MemoryEventStore(clock);
    }

    private static final class MemoryEventStore implements EventStore {
        private final Clock clock;
        private final List<Record> records = new ArrayList<>();

        MemoryEventStore(Clock clock) {
            this.clock = clock;
        }

        /**
         * Synchronized so that concurrent calls cannot corrupt the ArrayList. The list order is
         * the order in which the calls got the lock.
         */
        @Override
        public synchronized void recordEvent(TransportEvent event, int attempt) {
            records.add(new Record(event, attempt, clock.getTime()));
        }
    }

    private static final class Record {
        final TransportEvent event;
        final int attempt;
        final long time;

        Record(TransportEvent event, int attempt, long time) {
            this.event = event;
            this.attempt = attempt;
            this.time = time;
        }
    }
}
