// Stand-in for the crash shield's report kinds.
package unnamed;

public enum ReportType {
    CrashShield
}
