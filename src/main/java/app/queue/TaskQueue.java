package app.queue;

/** Stand-in for the event-transport library's queue of delivery work. */
public interface TaskQueue {
}
