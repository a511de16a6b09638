/*
 * Binds delayed work to its runtime at construction; subclasses put the work in runTask.
 */
package app.events;

/** Stand-in for the analytics library's delayed task: runTask is the work it runs. */
public abstract class ScheduledTask {
    public final AnalyticsRuntime runtime;

    public ScheduledTask(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract void runTask();
}
