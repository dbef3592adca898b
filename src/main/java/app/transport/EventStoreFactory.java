/*
 * Dagger factory for EventStore. It resolves the context, persister, clock and input from their
 * providers on each get call and delegates construction to EventStoreModule.provideEventStore. A
 * null result from that module method fails with NullPointerException carrying the message that a
 * non-@Nullable @Provides method cannot return null.
 */
package app.transport;

import app.scheduler.Clock;

import app.scheduler.EventStore;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.persistence.EventPersister;

import app.input.Input;

public final class EventStoreFactory implements Factory<EventStore> {
  private final Provider<Context> contextProvider;

  private final Provider<EventPersister> persisterProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Input> inputProvider;

  public EventStoreFactory(Provider<Context> contextProvider,
      Provider<EventPersister> persisterProvider, Provider<Clock> clockProvider,
      Provider<Input> inputProvider) {
    this.contextProvider = contextProvider;
    this.persisterProvider = persisterProvider;
    this.clockProvider = clockProvider;
    this.inputProvider = inputProvider;
  }

  @Override
  public EventStore get() {
    // The providers are queried on each call, so whether the same store comes back each time
    // depends on EventStoreModule and the providers.
    return provideEventStore(contextProvider.get(), persisterProvider.get(), clockProvider.get(), inputProvider.get());
  }

  public static EventStoreFactory create(Provider<Context> contextProvider,
      Provider<EventPersister> persisterProvider, Provider<Clock> clockProvider,
      Provider<Input> inputProvider) {
    return new EventStoreFactory(contextProvider, persisterProvider, clockProvider, inputProvider);
  }

  public static EventStore provideEventStore(Context context, EventPersister persister, Clock clock,
      Input input) {
    // Preconditions.checkNotNull returns the store unchanged when it is non-null, and otherwise
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(EventStoreModule.provideEventStore(context, persister, clock, input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
