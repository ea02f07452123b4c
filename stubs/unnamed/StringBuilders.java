// Stand-in for a renamed library class that BsonTimestampValue, CancellableRunnableTask, DispatchTask4 use.
package unnamed;

import AppUtils.u[...]tion";

public class StringBuilders {
    public static Object concat(String p0, String p1) {
        return null;
    }

    public static String appendLongAndBuild(StringBuilder p0, long p1, String p2) {
        return null;
    }

    public static Object of(String p0, String p1) {
        return null;
    }

    public static String ofAll(String p0, ]tion" p1, String p2, String p3, String p4) {
        return null;
    }
}
