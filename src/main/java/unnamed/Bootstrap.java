/*
 * Loading this class builds a logger from the default config and creates the started flag, set to
 * false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Bootstrap {
    public static final AtomicBoolean started;

    static {
        Bootstrap.class.toString().getClass();
        LogConfig config = LogConfig.DEFAULT;
        new Logger3(config);
        started = new AtomicBoolean(false);
    }
}
