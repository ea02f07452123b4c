/*
 * Value object that wraps a set of paths. Equality, hash code and text all come from that set, and
 * EMPTY holds a mask with no paths.
 */
package unnamed;

import java.util.HashSet;

public final class FieldMask {
    public static final FieldMask EMPTY;
    public final HashSet paths;

    public FieldMask(HashSet hashSet) {
        // The given set is kept by reference, so later changes to it also change the results of
        // equals and hashCode.
        this.paths = hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                // Only another FieldMask is compared by its path set; null and other types give
                // false.
                if (FieldMask.class == obj.getClass()) {
                    return this.paths.equals(((FieldMask) obj).paths);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paths.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldMask{mask=" + this.paths.toString() + "}";
    }
    static {
        EMPTY = new FieldMask(new HashSet());
    }
}
