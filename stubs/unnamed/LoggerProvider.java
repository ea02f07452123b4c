// Stand-in for the Facebook SDK's holder of the login logger (one logger for the app).
package unnamed;

import android.content.Context;

public final class LoggerProvider {
    public static final LoggerProvider shared = new LoggerProvider();
    private LoginLogger logger;

    public synchronized LoginLogger getLogger(Context context) {
        if (logger == null) {
            logger = new LoginLogger(context.getPackageName());
        }
        return logger;
    }
}
