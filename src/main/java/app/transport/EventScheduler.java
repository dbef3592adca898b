/*
 * Accepts transport events through send and does all further work on the injected executor. There
 * it looks up the event's backend by name, lets the backend prepare the context, and hands a
 * persist-and-record task to the dispatcher. The callback completes with null as soon as that task
 * has been handed off, not after it has run. An unregistered backend, or any exception from
 * lookup, preparation or hand-off, completes the callback with that exception instead, and nothing
 * is persisted.
 */
package app.transport;

import app.scheduler.EventStore;

import app.execution.EventExecutor;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.callback.TransportCallback;

import app.runtime.Transport;
import app.runtime.TransportContext;
import app.runtime.TransportEvent;

import app.backend.BackendRegistry;
import app.backend.TransportBackend;

import app.persistence.EventPersister;

public class EventScheduler implements EventSender {
    /**
     * The logger is named after Transport rather than this class, so warnings appear under that
     * logger.
     */
    private static final Logger LOG = Logger.getLogger(Transport.class.getName());

    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final EventStore store;
    private final EventPersister persister;
    private final EventExecutor dispatcher;

    public EventScheduler(Executor executor,
                          BackendRegistry backendRegistry,
                          EventStore store,
                          EventPersister persister,
                          EventExecutor dispatcher) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.store = store;
        this.persister = persister;
        this.dispatcher = dispatcher;
    }

    // Persists the event, then passes it on to the store.
    private Object persistEvent(TransportEvent event, TransportContext context) {

        persister.persist(event, context);

        store.recordEvent(event, 1);

        return null;
    }

    private void scheduleEvent(TransportEvent event, TransportCallback callback,
                               TransportContext context) {
        try {
            TransportBackend backend = backendRegistry.get(event.getBackendName());
            // For an unregistered name, the warning is logged, the callback gets an
            // IllegalArgumentException naming the backend, and nothing reaches the persister or
            // store.
            if (backend == null) {
                String errorMessage = String.format("Transport backend '%s' is not registered",
                        event.getBackendName());
                LOG.warning(errorMessage);
                callback.onComplete(new IllegalArgumentException(errorMessage));
                return;
            }

            // Let the backend prepare the context before it is persisted
            TransportContext postprocessedContext = backend.prepare(context);
            // The context returned by prepare, not the original one, is what gets persisted and
            // recorded.
            dispatcher.execute(() -> persistEvent(event, postprocessedContext));

            // This success signal means the task was handed to the dispatcher. Persisting may
            // still be pending or may fail later without the callback hearing of it.
            callback.onComplete(null);
        } catch (Exception exception) {
            // Catching Exception here ensures any failure in lookup, prepare or execute is
            // reported through the callback instead of escaping onto the executor thread.
            LOG.warning("Error scheduling event " + exception.getMessage());
            callback.onComplete(exception);
        }
    }

    @Override
    public void send(TransportEvent event, TransportContext context, TransportCallback callback) {
        // send returns at once. The backend lookup and the callback both run on the executor's
        // thread.
        executor.execute(() -> scheduleEvent(event, callback, context));
    }
}
