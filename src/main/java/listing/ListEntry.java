/*
 * Holds one listing row in a single Object field, and callers tell a folder from an object by its
 * runtime type.
 */
package listing;

import mr.onno.aws.s3.ObjectSummary;

/**
 * One row of the object list: value is a folder prefix (String) or an object (ObjectSummary).
 */
public final class ListEntry {
    public final Object value;

    public ListEntry(String prefix) {
        this.value = prefix;
    }

    public ListEntry(ObjectSummary summary) {
        this.value = summary;
    }

    /**
     * The folder part of a key, up to and including its last slash: "docs/a/report.pdf" gives
     * "docs/a/"; a key at the bucket root gives "/".
     */
    public static String directoryOf(String key) {
        // A key that ends in a slash is returned whole: "docs/" gives "docs/". An empty key gives
        // "/".
        int slash = key.lastIndexOf('/');
        return slash < 0 ? "/" : key.substring(0, slash + 1);
    }
}
