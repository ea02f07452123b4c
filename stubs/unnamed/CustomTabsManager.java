// Stand-in for the Facebook SDK's renamed custom tab session holder: once a browser's custom tabs client is bound,
// the session is taken from it (the client stands for its session here: no session is opened over the binder).
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class CustomTabsManager {
    public static final ReentrantLock lock = new ReentrantLock();
    public static Object session;

    public static void refresh() {
        lock.lock();
        try {
            if (session == null) {
                session = CustomTabsHelper.current;
            }
        } finally {
            lock.unlock();
        }
    }
}
