// Stand-in for the menu provider entry of the Toolbar's menu host: a is told to prepare the menu.
package unnamed;

import android.view.Menu;

public class MenuProvider {
    public final Preparer a;

    public MenuProvider(Preparer a) {
        this.a = a;
    }

    public interface Preparer {
        void t(Menu menu);
    }
}
