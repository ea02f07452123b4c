// Stand-in for a generated view binding of a renamed layout: its root view.
package unnamed;

import android.view.View;

public class ContentBinding {
    public View root;
}
