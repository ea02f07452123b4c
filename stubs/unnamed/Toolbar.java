// Stand-in for the AppCompat Toolbar's internals that TutorialHelper.n and GenericDispatcher read (the shrunk code
// reads its private fields): T0 the menu host with its providers (b), b1 the menu builder callback, V0 the item click
// listener set on the toolbar.
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHost T0 = new MenuHost();
    public MenuBuilder.Callback b1;
    public Object V0;

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuProvider> b = new CopyOnWriteArrayList<>();

        // Whether a menu provider handled the item; the providers here only prepare menus, so none does.
        public boolean a(android.view.MenuItem item) {
            return false;
        }
    }
}
