// Stand-in for the renamed library class ReportType, with the members that its callers use.
package unnamed;

public final class ReportType {
}
