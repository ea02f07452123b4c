// Stand-in for the renamed library class MenuBuilder, with the members that its callers use.
package unnamed;

public class MenuBuilder {
    // A menu that is not a submenu is its own root.
    public MenuBuilder getRootMenu() {
        return this;
    }

    public boolean closed;
    // Told when the menu changes its mode (the overflow popup's presenter asks it before showing).
    public MenuCallback callback;

    // Closes the menu (and, with allMenusAreClosing, every menu opened from it).
    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
