/*
 * Carries a key prefix string, fixed at construction; null is not rejected.
 */
package events;

/**
 * Asks the browser to open the folder with this key prefix.
 */
public final class OpenDirEvent {
    public final String path;

    public OpenDirEvent(String path) {
        this.path = path;
    }
}
