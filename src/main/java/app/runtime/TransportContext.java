package app.runtime;

/**
 * The context an event is sent in. Backends may replace it before the event is persisted.
 */
public final class TransportContext {
}
