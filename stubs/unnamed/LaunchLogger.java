// Stand-in for a renamed SDK logger of app launches (a Kotlin object, INSTANCE): logWithDefaults is its log call with
// the defaults filled in; it keeps the last launch it was told of (the time and the app helper).
package unnamed;

import android.content.Context;

public final class LaunchLogger {
    public static final LaunchLogger INSTANCE = new LaunchLogger();

    public long lastLaunchTime;
    public AppHelper lastHelper;

    public static void logWithDefaults(LaunchLogger logger, Context context, long time, AppHelper helper, Object extra, int defaultsMask) {
        synchronized (logger) {
            logger.lastLaunchTime = time;
            logger.lastHelper = helper;
        }
    }
}
