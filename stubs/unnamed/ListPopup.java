// Stand-in for the renamed list popup window of the support library: its popup, handler and pending resize.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PopupResizeTask resizeRunnable;
}
