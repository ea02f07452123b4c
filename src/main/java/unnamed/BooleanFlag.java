/*
 * An immutable boolean wrapper with shared ON and OFF instances, compared by value rather than
 * identity.
 */
package unnamed;

public final class BooleanFlag {
    public static final BooleanFlag ON = new BooleanFlag(true);
    public static final BooleanFlag OFF = new BooleanFlag(false);
    // Firestore's set options: merge.
    public static final BooleanFlag SET_OPTION = ON;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class clazz = obj.getClass();

                // Requires the exact class, so any other type, including a plain Boolean, is
                // unequal.
                if (BooleanFlag.class == clazz) {
                    BooleanFlag other = (BooleanFlag) obj;
                    if (value == other.value) {
                        return true;
                    }
                }

                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 31 for true and 0 for false, matching equals.
        return (this.value ? 1 : 0) * 31;
    }


    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public final boolean value;
}
