// Stand-in for a list entry that carries its own click listener (the expanding list rows run it when tapped).
package unnamed;

import android.view.View;

public class ClickableEntry {
    public View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
