// Stand-in for appcompat's menu item (MenuItemImpl) as the toolbar uses it: its action view, whether that view is
// expanded, and the menu that owns it.
package unnamed;

import android.view.View;

public class ToolbarMenuItem {
    public MenuContainer owner;
    public View actionView;
    public boolean actionViewExpanded;

    public View getActionView() {
        return actionView;
    }

    public boolean collapseActionView() {
        if (!actionViewExpanded) return false;
        if (owner != null) return owner.collapseItem(this);
        actionViewExpanded = false;
        return true;
    }
}
