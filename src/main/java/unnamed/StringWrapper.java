/*
 * Mutable string holder whose equality treats two nulls as equal and whose hash is zero for null.
 */
package unnamed;

public final class StringWrapper {
    public volatile String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof StringWrapper) {
            if (value == null) {
                return ((StringWrapper) obj).value == null;
            }

            return value.equals(((StringWrapper) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the current value, so changing value while the wrapper is in a
        // hash-based collection makes lookups miss it.
        return value == null ? 0 : value.hashCode();
    }

    public StringWrapper() {
    }
}
