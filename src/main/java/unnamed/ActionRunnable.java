package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Deferred actions of the search screen (owner SearchMainFragment), by kind: 0 updates the filter
 * button, 1 rebuilds the tab list and its style, 2 restyles the tabs, 3 focuses the search box and
 * opens the keyboard, 4 restyles the tabs and the filter button after a configuration change, 5
 * moves the pager to the tab the screen was opened for. Nothing runs once the screen is gone.
 */
public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final byte kind;

    public ActionRunnable(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SearchMainFragment fragment = (SearchMainFragment) owner;
        if (!fragment.isAdded() || fragment.getView() == null) return;
        switch (kind) {
            case 0:
                fragment.updateFilterButton();
                break;
            case 1:
                fragment.refreshTabList();
                fragment.updateTabStyle();
                break;
            case 2:
                fragment.updateTabStyle();
                break;
            case 3:
                if (fragment.searchEditText != null && fragment.searchEditText.requestFocus()) {
                    InputMethodManager keyboard = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (keyboard != null) keyboard.showSoftInput(fragment.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case 4:
                fragment.updateTabStyle();
                fragment.updateFilterButton();
                break;
            default:
                if (fragment.tabLayoutBinding != null && fragment.initialTab >= 0) {
                    fragment.tabLayoutBinding.pager.setCurrentItem(fragment.initialTab - 2, false);
                }
                break;
        }
    }
}
