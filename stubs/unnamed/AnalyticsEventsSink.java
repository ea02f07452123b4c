// Stand-in for the analytics connector's listener side that takes the events a messaging trigger names (a
// comma-separated list) to log.
package unnamed;

public interface AnalyticsEventsSink {
    void logEvents(String events);
}
