/*
 * pendingValues is a concurrent set; subscribers starts null and, being volatile, any reassignment
 * is seen across threads.
 */
package app.tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the component library's set filled from providers: pending ones until resolved. */
public class ProviderSet {
    public final Set<Object> pendingValues = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> subscribers;
}
