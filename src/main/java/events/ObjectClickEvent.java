/*
 * Carries one ObjectSummary, fixed at construction; the constructor does not reject null.
 */
package events;

import mr.onno.aws.s3.ObjectSummary;

/**
 * Asks the browser to open the detail screen of this object.
 */
public final class ObjectClickEvent {
    public final ObjectSummary summary;

    public ObjectClickEvent(ObjectSummary summary) {
        this.summary = summary;
    }
}
