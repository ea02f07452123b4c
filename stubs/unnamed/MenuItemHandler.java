// Stand-in for the menu library's item click callback: the menu and the item chosen.
package unnamed;

import android.view.MenuItem;

public interface MenuItemHandler {
    boolean onOptionSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
}
