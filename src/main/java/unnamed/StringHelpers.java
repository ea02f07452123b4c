package unnamed;

/** Text joining for messages and HTML snippets, and the names of change event types. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatThree(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return concat(a, b, c, d);
    }

    // The kinds of a database change event: 0 child removed, 1 added, 2 changed, 3 moved, 4 value.
    public static String eventTypeName(int type) {
        switch (type) {
            case 0:
                return "CHILD_REMOVED";
            case 1:
                return "CHILD_ADDED";
            case 2:
                return "CHILD_CHANGED";
            case 3:
                return "CHILD_MOVED";
            case 4:
                return "VALUE";
            default:
                return "null";
        }
    }
}
