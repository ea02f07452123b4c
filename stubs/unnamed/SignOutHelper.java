// Stand-in for a sign-out helper: the callbacks waiting for each key, and the main thread handler they run on.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class SignOutHelper {
    public final Map<Object, Object> callbacksByKey = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
