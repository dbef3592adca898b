/*
 * Dagger factory for EventScheduler. Every get call pulls the executor, backend registry, store,
 * persister and dispatcher from their providers and builds a new scheduler from them. The static
 * create method wraps a set of providers in a factory. createEventScheduler builds a scheduler
 * directly from instances, with the arguments in the constructor's order.
 */
package app.transport;

import app.scheduler.EventStore;

import app.execution.EventExecutor;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import app.persistence.EventPersister;

import app.backend.BackendRegistry;

/**
 * Creates {@link EventScheduler} instances from providers.
 */
public final class EventSchedulerFactory implements Factory<EventScheduler> {
  private final Provider<Executor> executorProvider;
  private final Provider<BackendRegistry> backendRegistryProvider;
  private final Provider<EventStore> storeProvider;
  private final Provider<EventPersister> persisterProvider;
  private final Provider<EventExecutor> dispatcherProvider;

  public EventSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<EventStore> storeProvider,
      Provider<EventPersister> persisterProvider,
      Provider<EventExecutor> dispatcherProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.storeProvider = storeProvider;
    this.persisterProvider = persisterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EventScheduler get() {
    // Providers are queried on each call and nothing is cached, so every get returns a separate
    // EventScheduler. Whether the dependencies inside it are shared depends on the providers.
    return createEventScheduler(
        executorProvider.get(),
        backendRegistryProvider.get(),
        storeProvider.get(),
        persisterProvider.get(),
        dispatcherProvider.get());
  }

  public static EventSchedulerFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<EventStore> storeProvider,
      Provider<EventPersister> persisterProvider,
      Provider<EventExecutor> dispatcherProvider) {
    return new EventSchedulerFactory(
        executorProvider,
        backendRegistryProvider,
        storeProvider,
        persisterProvider,
        dispatcherProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a scheduler without going through
   * providers.
   */
  public static EventScheduler createEventScheduler(
      Executor executor,
      BackendRegistry backendRegistry,
      EventStore store,
      EventPersister persister,
      EventExecutor dispatcher) {
    return new EventScheduler(executor, backendRegistry, store, persister, dispatcher);
  }
}
