package app.transport;

import app.input.Input;
import app.scheduler.Clock;

/**
 * Builds the transport's clock: the wall clock, in milliseconds.
 */
public final class ClockModule {
    private ClockModule() {
    }

    public static Clock provideClock(Input input) {
        // Each getTime reads the system clock anew; nothing is cached.
        return System::currentTimeMillis;
    }
}
