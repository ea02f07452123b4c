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

    // A copy of another's values (the work library's Data(Data)); a copy of nothing holds no values.
    public AnalyticsEvent(AnalyticsEvent other) {
        this.arg0 = other != null && other.arg0 != null ? new HashMap(other.arg0) : new HashMap();
        this.kind = other != null ? other.kind : 0;
    }

    public AnalyticsEvent(byte kind) {
        this.kind = kind;
    }
}
