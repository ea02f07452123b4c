// Stand-in for the support library's menu (MenuBuilder) under its shrunk name: the real menu builder, whose
// items the renamed code reads as a list.
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import java.util.AbstractList;
import java.util.List;

public class AppMenu extends MenuBuilder {
    public final List<MenuItem> items = new AbstractList<MenuItem>() {
        @Override
        public MenuItem get(int index) {
            return getItem(index);
        }

        @Override
        public int size() {
            return AppMenu.this.size();
        }
    };

    public AppMenu(Context context) {
        super(context);
    }

    // Runs the action of the menu's item with the shrunk item's id; false when the menu has no such item or nothing
    // handled it. The presenter is the real menu's to choose.
    public boolean performItemAction(MenuItemData item, MenuAdapterState presenter, int flags) {
        MenuItem menuItem = item == null ? null : findItem(item.itemId);
        return menuItem != null && performItemAction(menuItem, flags);
    }
}
