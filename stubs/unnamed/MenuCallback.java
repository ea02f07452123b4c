// Stand-in for the support library's menu callbacks (the menu's own callback and its presenter's).
package unnamed;

import android.view.MenuItem;

/**
 * Told about a menu: an item chosen, the mode changed, the menu about to be shown, a menu closed
 * (closing all: true) or a sub-menu opened (true when the callback handled it). A callback takes
 * only the calls it needs; the others do nothing.
 */
public interface MenuCallback {
    default boolean onMenuItemClick(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onModeChanged(MenuModel menu) {
    }

    default void onPrepareMenu(MenuModel menu) {
    }

    default void onFragmentChanged(MenuModel menu, boolean closing) {
    }

    default boolean onFragmentSwitch(MenuModel menu) {
        return false;
    }
}
