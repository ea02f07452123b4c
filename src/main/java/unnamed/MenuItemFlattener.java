/*
 * Flattens an AppMenu into one indexable list. Plain items appear in order, and each submenu
 * appears as its header item followed by its children. EmptyMenuItem entries act as separators
 * around submenu groups. rebuild recomputes the list and all counters from scratch and runs once
 * from the constructor.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemFlattener {

    public final AppMenu menu;

    public final ArrayList items;

    /**
     * Counts leaf items only: top-level items without a submenu, plus submenu children; headers
     * and separators are not counted. Example: visible A, visible submenu S with visible x and
     * hidden y, and hidden B give itemCount 4, visibleCount 2 and topLevelVisibleCount 1.
     */
    public int itemCount = 0;

    public int visibleCount = 0;

    public int topLevelVisibleCount = 0;

    public MenuItemFlattener(AppMenu menu) {
        this.menu = menu;
        this.items = new ArrayList();
        this.rebuild();
    }

    public final MenuItem getItem(int index) {
        return (MenuItem)this.items.get(index);
    }

    public final void rebuild() {
        ArrayList menuItems = items;

        menuItems.clear();
        itemCount = 0;
        visibleCount = 0;
        topLevelVisibleCount = 0;

        for (int i = 0; i < menu.items.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                if (!menuItems.isEmpty() && !(ExceptionFactory.fromEnd(1, menuItems) instanceof EmptyMenuItem) &&
                        item.isVisible()) {
                    menuItems.add(new EmptyMenuItem());
                }
                menuItems.add(item);

                Menu subMenu = item.getSubMenu();
                for (int subIndex = 0; subIndex < subMenu.size(); ++subIndex) {
                    MenuItem subItem = subMenu.getItem(subIndex);
                    // A hidden header hides its children permanently, because setVisible changes
                    // the menu items themselves.
                    if (!item.isVisible()) {
                        subItem.setVisible(false);
                    }
                    menuItems.add(subItem);
                    ++itemCount;
                    if (subItem.isVisible()) {
                        ++visibleCount;
                    }
                }

                menuItems.add(new EmptyMenuItem());
                continue;
            }
            menuItems.add(item);
            ++itemCount;
            if (item.isVisible()) {
                ++visibleCount;
                ++topLevelVisibleCount;
                continue;
            }
        }

        // A group always gets a closing separator, so one left as the final entry is dropped here.
        if (!menuItems.isEmpty() && ExceptionFactory.fromEnd(1, menuItems) instanceof EmptyMenuItem) {
            menuItems.remove(menuItems.size() - 1);
        }
    }

}
