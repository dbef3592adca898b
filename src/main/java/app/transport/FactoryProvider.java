package app.transport;

import app.scheduler.Clock;

import app.input.Input;

import app.inject.Provider;

import app.factory.Factory;

import app.factory.Preconditions;

/**
 * Despite its name, this supplies a Clock, which ClockModule builds from the current Input.
 */
public final class FactoryProvider implements Factory<Clock> {
  private final Provider<Input> inputProvider;

  public FactoryProvider(Provider<Input> inputProvider) {
    this.inputProvider = inputProvider;
  }

  @Override
  public Clock get() {
    return provideFactory(inputProvider.get());
  }

  public static FactoryProvider create(Provider<Input> inputProvider) {
    return new FactoryProvider(inputProvider);
  }

  /**
   * A null result from ClockModule is rejected by the not-null check instead of being handed on.
   */
  public static Clock provideFactory(Input instance) {
    return Preconditions.checkNotNull(ClockModule.provideClock(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
