package app.runtime;

/** Stand-in for the event-transport library's event context: the backend it goes to. */
public class TransferRequest {
    public String backendName;
}
