package unnamed;

/** What the games' dispatchers answer as a MenuPanelCallback. */
public interface MenuPanelCallback {
    void updatePanelVisibility(OptionsMenu menu, boolean z);
    boolean onMenuItemOpen(OptionsMenu menu);
}
