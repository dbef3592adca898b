package app.input;

/**
 * The input the transport's modules are built from. ClockModule builds no clock without one.
 */
public interface Input {
}
