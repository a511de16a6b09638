package app.events;

/** Stand-in for the analytics library's bound measurement service. */
public interface ServiceProxy {
}
