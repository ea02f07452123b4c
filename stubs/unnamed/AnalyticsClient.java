// Stand-in for a renamed library internal (AnalyticsClient); only the members the code calls.
package unnamed;

public class AnalyticsClient {
    public Object startTime;
    public Object workers;
}
