// Stand-in for a renamed library class that BackgroundLoadTask, StreakManager use.
package unnamed;

import learnedOwn[...]ases";

public class QueryText {
    public static Object between(int p0, int p1, String p2, String p3, String p4) {
        return null;
    }

    public static Object appendParts(int p0, String p1, String p2, String p3, StringBuilder p4) {
        return null;
    }

    public static Object concatWithInt(int p0, String p1, ]ases" p2, String p3, String p4) {
        return null;
    }
}
