// Stand-in for the renamed library's outlined helpers: the exception that a throwing listener raises for the value it
// was handed, outlined StringBuilder calls, list reads from the end, varint size terms and event posts.
package unnamed;

import java.util.List;

public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    // The exception for a value that a listener can't take: the value itself when it is unchecked, else wrapped.
    private static RuntimeException failure(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        if (value instanceof Throwable) {
            return new RuntimeException((Throwable) value);
        }
        return new IllegalStateException("Unexpected value: " + value);
    }

    public static RuntimeException create(Object value) {
        return failure(value);
    }

    public static RuntimeException createException(Object value) {
        return failure(value);
    }

    public static RuntimeException createFor(Object value) {
        return failure(value);
    }

    public static RuntimeException forMessage(Object value) {
        return failure(value);
    }

    public static RuntimeException forObject(Object value) {
        return failure(value);
    }

    public static RuntimeException forValue(Object value) {
        return failure(value);
    }

    public static RuntimeException fromObject(Object value) {
        return failure(value);
    }

    public static RuntimeException fromValue(Object value) {
        return failure(value);
    }

    public static RuntimeException h(Object value) {
        return failure(value);
    }

    public static RuntimeException newError(Object value) {
        return failure(value);
    }

    public static RuntimeException newException(Object value) {
        return failure(value);
    }

    public static RuntimeException newFailure(Object value) {
        return failure(value);
    }

    public static RuntimeException of(Object value) {
        return failure(value);
    }

    public static RuntimeException propagate(Object value) {
        return failure(value);
    }

    public static RuntimeException unexpected(Object value) {
        return failure(value);
    }

    public static RuntimeException unexpectedValue(Object value) {
        return failure(value);
    }

    public static RuntimeException wrap(Object value) {
        return failure(value);
    }

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException(String.valueOf(value));
    }

    public static RuntimeException unsupportedType(Object value) {
        return new UnsupportedOperationException("Unsupported type: " + (value == null ? null : value.getClass().getName()));
    }

    // A response that could not be parsed; the text itself (it may hold tokens) stays out of the message.
    public static RuntimeException create(Exception cause, String tag, String text) {
        return new IllegalArgumentException("Failed to parse " + tag + "response of " + (text == null ? 0 : text.length()) + " chars", cause);
    }

    public static void checkResult(int flag) {
        if (flag < 0) {
            throw new IllegalArgumentException("Bad flag " + flag);
        }
    }

    // Posts the numbered refresh event on the app's one event bus (all bus handles share the default bus).
    public static void postEvent(int code, Object bus) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(code));
    }

    public static void post(int code, Object bus) {
        postEvent(code, bus);
    }

    public static void logEvent(int code, Object bus) {
        postEvent(code, bus);
    }

    public static void record(int code, Object bus) {
        postEvent(code, bus);
    }

    public static void create(int code, Object bus) {
        postEvent(code, bus);
    }

    // The n-th element from the end (1 is the last).
    public static Object fromEnd(int n, List list) {
        return list.get(list.size() - n);
    }

    public static Object getFromEnd(int n, List list) {
        return fromEnd(n, list);
    }

    public static Object getItem(int n, List list) {
        return fromEnd(n, list);
    }

    // Varint size terms: (352 - 9 * leading zeros) >>> 6 is the byte count of a 32-bit varint, 640 for 64 bits.
    public static int varintSizeTerm(int value, int factor, int base) {
        return base - Integer.numberOfLeadingZeros(value) * factor;
    }

    public static int varintSizeTermLong(int factor, int base, long value) {
        return base - Long.numberOfLeadingZeros(value) * factor;
    }

    public static String concat(String s1, Object a) {
        return s1 + a;
    }

    public static String concat(String s1, Object a, String s2) {
        return s1 + a + s2;
    }

    public static String buildKey(String s1, Object a) {
        return s1 + a;
    }

    public static String format(String s1, Object a) {
        return s1 + a;
    }

    public static String format(String s1, Object a, String s2) {
        return s1 + a + s2;
    }

    public static String joinNumber(String s1, long a, String s2) {
        return s1 + a + s2;
    }

    // s1 + b + s2 + a + s3.
    public static String buildKey(Object a, String s1, Object b, String s2, String s3) {
        return s1 + b + s2 + a + s3;
    }

    public static String buildPath(Object a, String s1, Object b, String s2, String s3) {
        return buildKey(a, s1, b, s2, s3);
    }

    public static String buildString(Object a, String s1, Object b, String s2, String s3) {
        return buildKey(a, s1, b, s2, s3);
    }

    // sb += b + s1 + a + s2.
    public static void appendParts(Object a, Object b, String s1, String s2, StringBuilder sb) {
        sb.append(b);
        sb.append(s1);
        sb.append(a);
        sb.append(s2);
    }

    public static void appendKeyParts(Object a, Object b, String s1, String s2, StringBuilder sb) {
        appendParts(a, b, s1, s2, sb);
    }
}
