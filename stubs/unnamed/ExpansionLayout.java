// Stand-in for the expandable layout library's view (net.cachapa ExpandableLayout): a frame whose content shows by
// its expansion, 0 collapsed to 1 expanded.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpansionLayout extends FrameLayout {
    public float expansion;

    public ExpansionLayout(Context context) {
        super(context);
    }

    public void expand() {
        expansion = 1.0f;
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        expansion = 0.0f;
        setVisibility(View.GONE);
    }
}
