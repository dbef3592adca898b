/*
 * Checks that EventSchedulerFactory, ClockFactory and EventStoreFactory build working objects from
 * their providers. counted wraps each value in a provider that adds its name to pulled on every
 * get, so a test can tell how many provider reads each factory get makes. Each built object is
 * then used once: the scheduler persists and records an event, the clock's time falls inside the
 * test's own time bounds, and the store stamps an event with the clock it was given.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.backend.BackendRegistry;
import app.execution.EventExecutor;
import javax.inject.Provider;
import app.input.Input;
import app.persistence.EventPersister;
import app.runtime.TransportContext;
import app.runtime.TransportEvent;
import app.scheduler.Clock;
import app.scheduler.EventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportFactoriesTest {
    final List<String> pulled = new ArrayList<>();
    /**
     * Input declares nothing this test must implement, so an empty anonymous class is enough.
     */
    final Input input = new Input() {};

    /** A provider that notes each time it is asked. */
    <T> Provider<T> counted(String name, T value) {
        return () -> {
            pulled.add(name);
            return value;
        };
    }

    @Test
    public void schedulerFactoryBuildsFromItsProviders() {
        List<Object> seen = new ArrayList<>();
        // Both executors run the task on the calling thread, so send has finished before the next
        // assertion.
        Executor direct = Runnable::run;
        EventExecutor dispatcher = Runnable::run;
        BackendRegistry registry = name -> context -> context;
        EventStore store = (event, attempt) -> seen.add("recorded " + attempt);
        EventPersister persister = (event, context) -> seen.add("persisted");
        EventSchedulerFactory factory = EventSchedulerFactory.create(counted("executor", direct),
                counted("registry", registry), counted("store", store),
                counted("persister", persister), counted("dispatcher", dispatcher));

        EventScheduler first = factory.get();
        assertNotSame(first, factory.get());
        // 10 reads are 5 providers times 2 get calls, so each get reads every provider once and
        // builds a new scheduler.
        assertEquals(10, pulled.size());
        first.send(new TransportEvent("cct"), new TransportContext(), seen::add);
        // Persist comes before record; the third entry in seen is the null passed to the callback.
        assertEquals(List.of("persisted", "recorded 1"), seen.subList(0, 2));
        assertEquals(3, seen.size()); // and the callback's null
    }

    @Test
    public void clockAndStoreFactoriesBuildWorkingObjects() {
        long before = System.currentTimeMillis();
        long now = ClockFactory.create(counted("input", input)).get().getTime();
        assertTrue(before <= now && now <= System.currentTimeMillis());

        Clock clock = () -> {
            pulled.add("time read");
            return 7L;
        };
        Context context = RuntimeEnvironment.getApplication();
        EventStoreFactory factory = EventStoreFactory.create(counted("context", context),
                counted("persister", (EventPersister) (e, c) -> { }), counted("clock", clock),
                counted("input", input));
        EventStore store = factory.get();
        // Clears the reads made while building, so only the reads made by recordEvent remain.
        pulled.clear();
        store.recordEvent(new TransportEvent("cct"), 1); // stamped with the provided clock
        assertEquals(List.of("time read"), pulled);
        assertNotSame(store, factory.get());
        // 5 is the single clock read plus the 4 provider reads of the second get.
        assertEquals(5, pulled.size());
    }
}
