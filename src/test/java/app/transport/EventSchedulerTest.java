/*
 * Tests EventScheduler with queues as its executor and dispatcher, so each test chooses when every
 * scheduled task runs. Backends are looked up in a map, and the store and persister lambdas add
 * "record" and "persist" entries to one log, so the order of those calls can be asserted.
 * sendAndRunAll empties the executor queue before the dispatcher queue. The cases are a missing
 * backend, a prepared context that is persisted and then recorded with attempt 1, and a backend
 * exception sent to the callback.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.backend.TransportBackend;
import app.runtime.TransportContext;
import app.runtime.TransportEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.junit.Test;

public class EventSchedulerTest {
    final Queue<Runnable> executorTasks = new ArrayDeque<>();
    final Queue<Runnable> dispatcherTasks = new ArrayDeque<>();
    final Map<String, TransportBackend> backends = new HashMap<>();
    /** Persist and record calls, in the order they happen. */
    final List<Object> log = new ArrayList<>();
    final List<Exception> results = new ArrayList<>();

    /**
     * Constructor arguments in order: executor, backend lookup, store (records), persister,
     * dispatcher.
     */
    final EventScheduler scheduler = new EventScheduler(executorTasks::add, backends::get,
            (event, attempt) -> log.add(List.of("record", event, attempt)),
            (event, context) -> log.add(List.of("persist", event, context)),
            dispatcherTasks::add);
    final TransportEvent event = new TransportEvent("cct");
    final TransportContext context = new TransportContext();

    private void sendAndRunAll() {
        scheduler.send(event, context, results::add);
        while (!executorTasks.isEmpty()) executorTasks.remove().run();
        while (!dispatcherTasks.isEmpty()) dispatcherTasks.remove().run();
    }

    @Test
    public void unregisteredBackendIsReportedAndNothingPersisted() {
        // Only "other" is registered, so the map returns null for the event's "cct" backend.
        backends.put("other", c -> c);
        sendAndRunAll();
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof IllegalArgumentException);
        assertTrue(results.get(0).getMessage().contains("'cct'"));
        // A missing backend stops the work before any persist or record call.
        assertTrue(log.isEmpty());
    }

    @Test
    public void preparedContextIsPersistedThenRecorded() {
        TransportContext prepared = new TransportContext();
        // The backend returns the prepared context only for the original context object; any other
        // argument makes it return null.
        backends.put("cct", c -> c == context ? prepared : null);

        scheduler.send(event, context, results::add);
        assertTrue(results.isEmpty()); // all work waits for the executor
        executorTasks.remove().run();
        assertEquals(1, results.size());
        // The callback gets null once the executor task has run, before persistence takes place.
        assertNull(results.get(0));
        assertTrue(log.isEmpty()); // persistence waits for the dispatcher
        dispatcherTasks.remove().run();

        // The persisted context is the backend's prepared one, and it is persisted before the
        // record with attempt 1.
        assertEquals(List.of(List.of("persist", event, prepared), List.of("record", event, 1)), log);
        // Running the dispatcher task does not call the callback a second time.
        assertEquals(1, results.size());
    }

    @Test
    public void backendFailureReachesTheCallback() {
        RuntimeException failure = new IllegalStateException("backend down");
        backends.put("cct", c -> {
            throw failure;
        });
        sendAndRunAll();
        assertEquals(1, results.size());
        // The exact instance the backend threw reaches the callback, and nothing is persisted or
        // recorded.
        assertSame(failure, results.get(0));
        assertTrue(log.isEmpty());
    }
}
