// Stand-in for the in-app messaging window manager (FiamWindowManager): the message screen now shown, and the
// visible frame of an activity's window that places it.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public class CacheSource {
    public ScreenHost activeScreen;

    public static Rect getWindowFrame(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame;
    }
}
