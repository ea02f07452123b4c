// Stand-in for material's navigation drawer menu presenter (NavigationMenuPresenter, renamed): its flattened menu,
// its state as the menu's presenter, and the item shown as checked.
package unnamed;

public class NavigationMenu {
    public MenuItemFlattener flattener;
    public MenuAdapterState adapterState;
    public MenuItemData checkedItem;

    // Only a checkable item becomes the checked one; the one before it is unchecked.
    public void setCheckedItem(MenuItemData item) {
        if (item == checkedItem || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.checked = false;
        }
        checkedItem = item;
        item.checked = true;
    }
}
