package app.execution;

/**
 * Runs persistence work, on a thread of its choosing.
 */
public interface EventExecutor {
    void execute(Runnable work);
}
