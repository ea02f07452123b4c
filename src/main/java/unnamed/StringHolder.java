/*
 * Immutable wrapper around a non-null string that compares, hashes and prints as that string.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        // getClass() throws NullPointerException for a null argument, so value is never null and
        // hashCode cannot fail.
        str.getClass();
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringHolder)) {
            return false;
        }
        String other = ((StringHolder) obj).value;
        String own = this.value;
        return ObjectsUtil.equal(own, other);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
