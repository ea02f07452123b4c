package unnamed;

/** What the games' dispatchers answer as a MenuCloseListener. */
public interface MenuCloseListener {
    boolean onMenuOpened(MenuBuilder menu);
    void onMenuClosed(MenuBuilder menu, boolean z);
}
