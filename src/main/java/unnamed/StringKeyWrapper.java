/*
 * Wraps a string as a key that is equal by string value and whose hash mixes in the hash of
 * KeyScope.DEFAULT.
 */
package unnamed;

public final class StringKeyWrapper {
    public final String value;

    public StringKeyWrapper(String str) {
        // Reads KeyScope so that it is initialised.
        KeyScope scope = KeyScope.DEFAULT;
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringKeyWrapper)) {
            return false;
        }
        StringKeyWrapper stringKeyWrapper = (StringKeyWrapper) obj;
        KeyScope scope = KeyScope.DEFAULT;
        return this.value.equals(stringKeyWrapper.value);
    }

    @Override
    public final int hashCode() {
        // XOR with the same constant for every instance keeps equal values at equal hashes.
        return KeyScope.DEFAULT.hashCode() ^ this.value.hashCode();
    }
}
