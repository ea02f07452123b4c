// Stand-in for Firestore's 32-bit integer value (Int32Value).
package unnamed;

public final class Int32Wrapper {
    public final int value;

    public Int32Wrapper(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Int32Wrapper && java.util.Objects.equals(value, ((Int32Wrapper) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
