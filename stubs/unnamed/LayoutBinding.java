// Stand-in for the chips layout manager's row breaker (kind 0, rows): decides where a row ends for the layout
// manager it is bound to.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class LayoutBinding {
    public final byte kind;
    public ChipsLayoutManager layoutManager;

    public LayoutBinding(byte kind) {
        this.kind = kind;
    }
}
