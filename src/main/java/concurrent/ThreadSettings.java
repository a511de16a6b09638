/*
 * Pairs a thread priority with a StrictMode thread policy, both fixed at construction. Nothing
 * here applies them, and either one is stored as given.
 */
package concurrent;

import android.os.StrictMode;

/** Stand-in for the common library's thread factory settings: the priority and StrictMode policy. */
public class ThreadSettings {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
