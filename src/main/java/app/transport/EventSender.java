package app.transport;

import app.callback.TransportCallback;
import app.runtime.TransportContext;
import app.runtime.TransportEvent;

/**
 * Sends one event in a context; the outcome reaches the callback.
 */
public interface EventSender {
    /**
     * Returns nothing; a null error given to callback means success.
     */
    void send(TransportEvent event, TransportContext context, TransportCallback callback);
}
