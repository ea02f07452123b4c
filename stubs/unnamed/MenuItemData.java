// Stand-in for the renamed menu item of the support menu (MenuItemImpl): checkable and checked state and its action
// view.
package unnamed;

import android.view.View;

public class MenuItemData {
    public int itemId;
    public boolean checkable;
    public boolean checked;
    public View actionView;
    public boolean actionViewExpanded;

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        actionViewExpanded = false;
        return true;
    }
}
