/*
 * Immutable value holding the operating-system fields of a report. The constructor stores each
 * argument as given, with no validation or null checks.
 */
package app.common;

/** Stand-in for the crash reporter's operating-system part of a report. */
public final class OperatingSystemInfo {
    public final String version;
    public final int platform;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystemInfo(String version, int platform, String buildVersion, boolean jailbroken) {
        this.version = version;
        this.platform = platform;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
