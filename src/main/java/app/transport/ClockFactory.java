/*
 * Dagger factory for the clock. Each get call reads the current Input from the provider and passes
 * it to ClockModule.provideClock. If that returns null, checkNotNull throws with the given
 * message.
 */
package app.transport;

import app.scheduler.Clock;

import app.input.Input;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Supplies a Clock, which ClockModule builds from the current Input.
 */
public final class ClockFactory implements Factory<Clock> {
  private final Provider<Input> inputProvider;

  public ClockFactory(Provider<Input> inputProvider) {
    this.inputProvider = inputProvider;
  }

  @Override
  public Clock get() {
    // Nothing is cached, so every call builds a new Clock.
    return provideClock(inputProvider.get());
  }

  public static ClockFactory create(Provider<Input> inputProvider) {
    return new ClockFactory(inputProvider);
  }

  public static Clock provideClock(Input instance) {
    return Preconditions.checkNotNull(ClockModule.provideClock(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
