package unnamed;

/** What the games' dispatchers answer as a MenuListener. */
public interface MenuListener {
    void onMenuChanged(MenuBuilder menu, boolean isVisible);
    boolean onMenuOpened(MenuBuilder featureId);
}
