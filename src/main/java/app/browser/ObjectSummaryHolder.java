/*
 * Holds one ObjectSummary in a final field and adds no behavior.
 */
package app.browser;

import mr.onno.aws.s3.ObjectSummary;

public final class ObjectSummaryHolder {
    public final ObjectSummary summary;
    public ObjectSummaryHolder(ObjectSummary summary) {
        this.summary = summary;
    }
}
