package unnamed;

/** What the games' dispatchers answer as a MenuPanelCallback. */
public interface MenuPanelCallback {
    void updatePanelVisibility(MenuBuilder menu, boolean z);
    boolean onMenuItemOpen(MenuBuilder menu);
}
