package app.transport;

import app.input.Input;
import app.scheduler.Clock;

/**
 * Builds the transport's clock: the wall clock, in milliseconds.
 */
public final class ClockModule {
    private ClockModule() {
    }

    /**
     * Gives null when there is no input; FactoryProvider refuses that null.
     */
    public static Clock provideClock(Input input) {
        if (input == null) {
            return null;
        }
        return System::currentTimeMillis;
    }
}
