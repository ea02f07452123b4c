// Stand-in for the support library's action menu presenter, as its menu callbacks read it.
package unnamed;

/**
 * The root menu it shows, the id of the sub-menu opened last (the root is not recorded), and the
 * callback told when a menu opens or closes.
 */
public class ActionMenuHost {
    public MenuModel menu;
    public int openSubMenuId;
    public MenuCallback callback;
}
