// Stand-in for a renamed Play services / Firebase internal (AnalyticsHolder2); only the members the code calls.
package unnamed;

public class AnalyticsHolder2 {
}
