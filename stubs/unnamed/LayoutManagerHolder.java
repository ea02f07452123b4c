// Stand-in for the chips layout manager's view helper: the layout manager whose children it walks (kind 0
// for the anchor finder of the alignment decoration).
package unnamed;

import androidx.recyclerview.widget.e;

public final class LayoutManagerHolder {
    public final e layoutManager;
    public final byte kind;

    public LayoutManagerHolder(e layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }
}
