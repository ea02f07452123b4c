// Stand-in for a sign-out helper: the callbacks waiting for each key, and the main thread handler they run on.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class SignOutHelper {
    public final Map<Object, Object> callbacksByKey = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    // As Play services' API manager: the one running (none without Play services) counts the sign-outs that it is
    // told of, so the connections that it holds sign out.
    public static SignOutHelper instance;
    public final java.util.concurrent.atomic.AtomicInteger signOuts = new java.util.concurrent.atomic.AtomicInteger();

    public static void signOut() {
        synchronized (SignOutHelper.class) {
            if (instance != null) {
                instance.signOuts.incrementAndGet();
            }
        }
    }
}
