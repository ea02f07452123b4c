// Stand-in for the App Check token refresher (a renamed library class): its retry interval, doubled after each
// failure up to 960 s, the time of the next refresh and the handler that runs it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class TokenRefresher {
    public static final Logger2 logger = new Logger2("TokenRefresher");

    public long refreshIntervalSeconds = 30L;

    public long nextRefreshTimeMillis;

    public Runnable refreshRunnable;

    public final Handler handler = new Handler(Looper.getMainLooper());
}
