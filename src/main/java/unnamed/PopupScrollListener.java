/*
 * Scroll listener for a ListPopup's list. When a touch scroll begins, it runs the popup's pending
 * resize task at once instead of waiting for the handler.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup owner;

    public PopupScrollListener(final ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        final ListPopup owner = this.owner;
        final PopupResizeTask resizeTask = owner.resizeRunnable;
        final PopupWindow popupWindow = owner.popupWindow;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL. Nothing happens when the input method mode is 2
        // (INPUT_METHOD_NOT_NEEDED) or the popup has no content view.
        if (n == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            // Removing the posted copy first keeps the task from running twice.
            owner.handler.removeCallbacks((Runnable)resizeTask);
            resizeTask.run();
        }
    }
}
