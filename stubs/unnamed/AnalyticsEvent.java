// Stand-in for a renamed Play services / Firebase internal (AnalyticsEvent); only the members the code calls.
package unnamed;

import java.util.HashMap;

public class AnalyticsEvent {
    public static void prepare(AnalyticsEvent a0) {
    }
    public static Object EMPTY;
    public int eventType;
    public static String tag;
    public long timestamp;
    public HashMap arg0;
    public byte kind;

    public AnalyticsEvent(HashMap arg0) {
        this.arg0 = arg0;
    }

    public AnalyticsEvent(byte kind) {
        this.kind = kind;
    }
}
