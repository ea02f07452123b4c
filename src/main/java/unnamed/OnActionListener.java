package unnamed;

import android.view.View;

/** What ViewActionHandler answers as a OnActionListener (the methods it declares for it). */
public interface OnActionListener {
    int handleIgnoredView(View view);
    int getScrollRange();
    void onCloseRequested();
    void onCancel();
    void onResume();
}
