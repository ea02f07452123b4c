// Stand-in for androidx LoaderManager's loader info (renamed): the last result, set on the main thread or posted to it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LoadSession {
    public Object value;

    public void postToMain(Object result) {
        value = result;
    }

    public void postToBackground(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> value = result);
    }
}
