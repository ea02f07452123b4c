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
}
