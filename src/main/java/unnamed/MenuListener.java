package unnamed;

/** What the games' dispatchers answer as a MenuListener. */
public interface MenuListener {
    void onMenuChanged(MenuModel menu, boolean isVisible);
    boolean onMenuOpened(MenuModel featureId);
}
