package app.serialization;

/** Stand-in for the event-transport library's event serializer. */
public interface EventSerializer {
}
