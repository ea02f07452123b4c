package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The shrinker's shared helpers: analytics events with one parameter, Event3 flags posted to the
 * bus, string building, and the ordinals of enums kept as ints (value = ordinal + 1, 0 = null).
 */
public final class Analytics {
    private static final String[] BARCODE_FORMATS = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128",
            "DATA_MATRIX", "EAN_8", "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED",
            "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    // Logs event with one string parameter, e.g. ("screen_name", "screen_x", analytics, "screen_view").
    public static void logEvent(String key, String value, FirebaseAnalytics analytics, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        analytics.logEvent(event, bundle);
    }

    public static void logEventWithParam(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    public static void logScreen(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    public static void logScreenEvent(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    public static void logScreenView(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    public static void logSingleParam(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    public static void logWithParam(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    // Posts the flag as an Event3 (no id) to the bus.
    public static void postFlag(int flag, EventBus bus) {
        bus.post(new Event3(flag));
    }

    public static void logEvent(int flag, EventBus bus) {
        postFlag(flag, bus);
    }

    public static void postEvent(int flag, EventBus bus) {
        postFlag(flag, bus);
    }

    public static void postEvent(int flag, EventHub bus) {
        bus.post(new Event3(flag));
    }

    // The same flag event on the library's default bus handle.
    public static void postEvent(int flag, org.greenrobot.eventbus.EventBus bus) {
        bus.post(new Event3(flag));
    }

    public static void track(int flag, EventBus bus) {
        postFlag(flag, bus);
    }

    // Posts an Event3 of the type with the id to the bus.
    public static void track(int type, int id, EventBus bus) {
        bus.post(new Event3(type, id));
    }

    // The same event on the library's default bus handle.
    public static void track(int type, int id, org.greenrobot.eventbus.EventBus bus) {
        bus.post(new Event3(type, id));
    }

    public static void requestInAppReview(int flag, EventBus bus) {
        postFlag(flag, bus);
    }

    public static void dispatch(int flag, EventBus bus) {
        postFlag(flag, bus);
    }

    public static void dispatch(int flag, EventHub bus) {
        bus.post(new Event3(flag));
    }

    public static void postRefresh(int flag, EventDispatcher bus) {
        bus.post(new Event3(flag));
    }

    public static void trackAction(int flag, EventDispatcher bus) {
        bus.post(new Event3(flag));
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    // prefix + a + sep + b, e.g. ("Ran off end of other: 0, ", 5, 3, ", ").
    public static String concat(String prefix, int a, int b, String sep) {
        return prefix + a + sep + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return concat4(a, b, c, d);
    }

    public static String concatAll(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAll(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c) {
        return concat(builder, a, b, c);
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b, String c) {
        return concat(builder, a, b, c);
    }

    public static String buildKey(String a, String b, String c) {
        return a + b + c;
    }

    public static String buildMessage(String a, String b, String c) {
        return a + b + c;
    }

    public static String buildMessage(StringBuilder builder, String a, String b, String c) {
        return concat(builder, a, b, c);
    }

    // ("Invalid index ", n, ", size is ") in that order.
    public static String buildMessage(int n, String before, String after) {
        return before + n + after;
    }

    public static StringBuilder newMessage(int n, String before, String after) {
        return new StringBuilder(before).append(n).append(after);
    }

    public static StringBuilder buildSelectQuery(int n, String before, String after) {
        return newMessage(n, before, after);
    }

    public static StringBuilder buildPrefKeyBuilder(int n, String before, String after) {
        return newMessage(n, before, after);
    }

    // prefix + first + separator + second, e.g. ("review_17_", 5, 2, "_") gives "review_17_5_2".
    public static String buildPrefKey(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static String buildUrl(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String format(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String formatRequestLine(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String wrapWith(String a, String b, String c) {
        return a + b + c;
    }

    // (a - b) / divisor + offset: centres b inside a, or halves a range in a binary search.
    public static int midpoint(int a, int b, int divisor, int offset) {
        return (a - b) / divisor + offset;
    }

    // The ordinal of an enum value kept as an int.
    public static int typeOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int formatOrdinal(int value) {
        return typeOf(value);
    }

    public static int toVisibilityCode(int value) {
        return typeOf(value);
    }

    public static int resolveTapRoute(int value) {
        return typeOf(value);
    }

    public static int levelOffset(int value) {
        return typeOf(value);
    }

    public static int log(int value) {
        return typeOf(value);
    }

    // The request code of a login request: the callback offset plus the ordinal.
    public static int requestCodeFor(int value) {
        return 0xface + typeOf(value);
    }

    // The values of an enum of count entries kept as ints: 1 to count.
    public static int[] ordinalsOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static String formatName(int format) {
        return format == 0 ? "null" : BARCODE_FORMATS[format - 1];
    }

    public static Map immutableCopy(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    // An int-kept enum's values compared and hashed (1 to count; 0 is null).
    public static boolean sameResponseCode(int a, int b) {
        return a == b;
    }

    public static int codeHash(int value) {
        return typeOf(value);
    }

    // A data class's hash step: (hash + the long's hash) * multiplier.
    public static int addLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    // The offset where the next child of a row starts: past this child's center (its other half and the
    // half of its width) and the space between children.
    public static int nextChildOffset(int halfChild, int space, int halfWidth, int childOffset) {
        return childOffset + halfChild + halfWidth + space;
    }

    // The rank of a priority kept as an int: its ordinal.
    public static int rank(int value) {
        return typeOf(value);
    }
}
