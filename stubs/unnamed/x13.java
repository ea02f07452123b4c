// Stand-in for the renamed menu provider entry of the Toolbar's menu host: a is told to prepare the menu.
package unnamed;

import android.view.Menu;

public class x13 {
    public final Preparer a;

    public x13(Preparer a) {
        this.a = a;
    }

    public interface Preparer {
        void t(Menu menu);
    }
}
