// Stand-in for the media player's flag set (FlagSet): the set flags, held in a sparse boolean array (a).
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray a;

    public FlagSet(SparseBooleanArray a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlagSet)) {
            return false;
        }
        SparseBooleanArray other = ((FlagSet) o).a;
        if (a.size() != other.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.keyAt(i) != other.keyAt(i) || a.valueAt(i) != other.valueAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
