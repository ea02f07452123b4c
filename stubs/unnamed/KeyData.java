// Stand-in for the renamed key identity wrapper: equal when the wrapped sparse boolean arrays hold the same entries.
package unnamed;

import android.util.SparseBooleanArray;

public class KeyData {
    public final SparseBooleanArray data;

    public KeyData(SparseBooleanArray data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyData)) {
            return false;
        }
        SparseBooleanArray other = ((KeyData) o).data;
        if (other.size() != data.size()) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.keyAt(i) != other.keyAt(i) || data.valueAt(i) != other.valueAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < data.size(); i++) {
            h = h * 31 + data.keyAt(i) * 2 + (data.valueAt(i) ? 1 : 0);
        }
        return h;
    }
}
