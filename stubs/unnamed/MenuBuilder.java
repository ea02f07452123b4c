// Stand-in for the renamed library class MenuBuilder: the support library's menu builder itself (a Menu), with the
// members that its callers use under their shrunk names.
package unnamed;

import android.content.Context;

public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    // Told when the menu changes its mode (the overflow popup's presenter asks it before showing).
    public MenuCallback callback;

    public MenuBuilder(Context context) {
        super(context);
    }

    // A menu that is not a submenu is its own root.
    @Override
    public MenuBuilder getRootMenu() {
        return this;
    }
}
