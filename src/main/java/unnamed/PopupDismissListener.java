/*
 * When its popup is dismissed, detaches the given global layout listener from the owner's anchor
 * view, so the listener stops running once the popup is no longer shown. A null ViewTreeObserver
 * is checked for before removal.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHost owner;
    public final LayoutListener2 layoutListener;

    public PopupDismissListener(PopupHost owner, LayoutListener2 layoutListener) {
        this.owner = owner;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = owner.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
