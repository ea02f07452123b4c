// Stand-in for Crashlytics' uncaught exception handler (renamed): whether it is handling a crash now.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashHandler {
    public final AtomicBoolean handling = new AtomicBoolean();
}
