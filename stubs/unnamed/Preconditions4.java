// Stand-in for Guava's Preconditions (renamed), with the argument orders the callers use.
package unnamed;

public final class Preconditions4 {
    private Preconditions4() {
    }

    static String format(String template, Object... args) {
        String t = String.valueOf(template);
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = t.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            sb.append(t, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(t.substring(start));
        if (i < args.length) {
            sb.append(" [");
            for (; i < args.length; i++) {
                sb.append(args[i]).append(i + 1 < args.length ? ", " : "]");
            }
        }
        return sb.toString();
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean ok, String template, Object... args) {
        if (!ok) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkFormatArgument(boolean ok, String template, Object arg) {
        checkArgument(ok, template, arg);
    }

    public static void checkCondition(String message, boolean ok) {
        checkArgument(message, ok);
    }

    public static void check(String message, boolean ok) {
        checkArgument(message, ok);
    }

    public static void check(long value, String template, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(format(template, value));
        }
    }

    public static void checkCount(int value, String template, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(format(template, value));
        }
    }

    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean ok, String template, Object... args) {
        if (!ok) {
            throw new IllegalStateException(format(template, args));
        }
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String template, Object... args) {
        if (value == null) {
            throw new NullPointerException(format(template, args));
        }
        return value;
    }

    /** Kotlin-style null check of a named parameter. */
    public static void m(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // Guava picks its message by case (negative index, or index not below size) and throws
            // IllegalArgumentException for a negative size; this stub uses one message and never
            // checks size, so index 0 with size -1 gives IndexOutOfBoundsException here.
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Guava's message names the bound that failed; here all three cases share one, so
            // start 2, end 1, size 5 gives "[2, 1) not within [0, 5]".
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") not within [0, " + size + "]");
        }
    }

    public static void checkFromToIndex(int from, int to, int size) {
        checkPositionIndexes(from, to, size);
    }
}
