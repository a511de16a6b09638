package app.events;

/** Stand-in for the analytics library's delayed task: runTask is the work it runs. */
public abstract class ScheduledTask {
    public final Preconditions runtime;

    public ScheduledTask(Preconditions runtime) {
        this.runtime = runtime;
    }

    public abstract void runTask();
}
