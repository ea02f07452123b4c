// Stand-in for the collections library's set helpers (Sets.equalsImpl, Sets.hashCodeImpl): a set's equality and hash as java.util.Set defines them.
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SetUtils {
    public static boolean equalsImpl(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set other = (Set) obj;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public static int hashCodeImpl(Set set) {
        int hash = 0;
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Object o = it.next();
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }
}
