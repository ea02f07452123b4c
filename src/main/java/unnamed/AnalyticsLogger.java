/*
 * Holds one process-wide logger, created lazily, that gates each log method on the enabled flag.
 * Its constructor shares a single FeatureFlags object through FeatureFlags.cachedInstance,
 * creating it under that class's lock on first use. Of the log methods, only logError hands text
 * on, to Android's error log. The static helpers join three or four values into text, turn a
 * one-based int code into an ordinal, or post an Event3 to a given EventBus.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class AnalyticsLogger
{
    /**
     * Volatile so that the unlocked null check in getInstance sees an instance fully built by
     * another thread.
     */
    public static volatile AnalyticsLogger instance;
    public final FeatureFlags logger;
    /**
     * Starts false, so every log method does nothing until a caller sets it.
     */
    public boolean enabled;
    
    public AnalyticsLogger() {
        this.enabled = false;
        FeatureFlags flags;
        // Locking on FeatureFlags.class makes check-and-create atomic, so concurrent constructors
        // end up holding the same cached object.
        synchronized (FeatureFlags.class) {
            flags = FeatureFlags.cachedInstance;
            if (flags == null) {
                flags = new FeatureFlags((byte)0);
                FeatureFlags.cachedInstance = flags;
            }
        }
        this.logger = flags;
    }
    
    public static AnalyticsLogger getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (AnalyticsLogger.instance == null) {
            synchronized (AnalyticsLogger.class) {
                if (AnalyticsLogger.instance == null) {
                    AnalyticsLogger.instance = new AnalyticsLogger();
                }
            }
        }
        return AnalyticsLogger.instance;
    }
    
    public final void logDebug() {
        if (this.enabled) {
            this.logger.getClass();
        }
    }
    
    public final void logError(final String format, final Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps numbers formatted the same whatever the device locale; a format
            // string that does not match args throws here, before anything is logged.
            final String format2 = String.format(Locale.ENGLISH, format, args);
            this.logger.getClass();
            Log.e("FirebasePerformance", format2);
        }
    }
    
    public final void logInfo(final String format, final Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
            this.logger.getClass();
        }
    }
    
    public final void logTrace() {
        if (this.enabled) {
            this.logger.getClass();
        }
    }
    
    public final void logVerbose(final String s, final Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, s, args);
            this.logger.getClass();
        }
    }
    
    public final void logWarning(final String s, final Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, s, args);
            this.logger.getClass();
        }
    }

    // String building the shrinker gathered here: the parts joined in order.
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String buildPath(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static StringBuilder buildMessage(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String buildSelectQuery(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String buildChannelKey(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static StringBuilder beginWith(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends onto the caller's builder, so that builder is changed in place.
     */
    public static String joinAll(StringBuilder builder, Object a, Object b, Object c) {
        return builder.append(a).append(b).append(c).toString();
    }

    // Enums were turned into ints counted from 1 (0 stands for null), so the ordinal is one less.
    public static int ordinal(int value) {
        // Example: 3 yields 2 and 1 yields 0.
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    public static int sideOf(int value) {
        return ordinal(value);
    }

    // Posts an Event3 of the type and id to the bus.
    public static void post(int type, int id, org.greenrobot.eventbus.EventBus bus) {
        bus.post(new Event3(type, id));
    }
}
