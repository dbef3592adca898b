package app.callback;

/**
 * Told once how a send ended: null on success, or the exception that stopped it.
 */
public interface TransportCallback {
    void onComplete(Exception error);
}
