// Stand-in for a renamed Play services / Firebase internal (AnalyticsEvent); only the members the code calls.
package unnamed;

public class AnalyticsEvent {
    public static void prepare(AnalyticsEvent a0) {
    }
    public static Object EMPTY;
    public int eventType;
    public static String tag;
    public long timestamp;
}
