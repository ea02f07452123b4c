// Stand-in for the chips layouter's gravity modifiers map (kind 20): the GravityModifier of each Gravity value.
package unnamed;

import android.util.SparseArray;

public final class ViewStateMap {
    public final byte kind;
    public SparseArray states;

    public ViewStateMap(byte kind) {
        this.kind = kind;
    }
}
