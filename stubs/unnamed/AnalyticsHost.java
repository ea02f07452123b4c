// Stand-in for a renamed Play services / Firebase internal (AnalyticsHost); only the members the code calls.
package unnamed;

public class AnalyticsHost {
}
