// Stand-in for appcompat's menu (MenuBuilder) as the toolbar uses it: its items, and collapsing an expanded one.
package unnamed;

import java.util.ArrayList;

public class MenuContainer {
    public final ArrayList<ToolbarMenuItem> items = new ArrayList<>();
    public boolean changed;

    public ToolbarMenuItem getItem(int index) {
        return items.get(index);
    }

    public boolean collapseItem(ToolbarMenuItem item) {
        if (!item.actionViewExpanded) return false;
        item.actionViewExpanded = false;
        onItemsChanged(false);
        return true;
    }

    public void onItemsChanged(boolean structureChanged) {
        changed = true;
    }
}
