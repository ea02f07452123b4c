// Stand-in for the support library's submenu (SubMenuBuilder): a menu opened from an item of its parent menu.
package unnamed;

public class SubMenuModel extends MenuModel {
    public final MenuBuilder parentMenu;
    public final MenuItemData menuItem;

    public SubMenuModel(MenuBuilder parentMenu, MenuItemData menuItem) {
        super(parentMenu.getContext());
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
    }

    // A submenu's root is its parent's root.
    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
