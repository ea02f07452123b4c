// Stand-in for a renamed Play services / Firebase internal (AnalyticsEvent); only the members the code calls.
package unnamed;

public class AnalyticsEvent {
}
