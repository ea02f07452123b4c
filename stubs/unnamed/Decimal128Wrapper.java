// Stand-in for Firestore's 128-bit decimal value (Decimal128Value), as its text.
package unnamed;

public final class Decimal128Wrapper {
    public final String value;

    public Decimal128Wrapper(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Decimal128Wrapper && java.util.Objects.equals(value, ((Decimal128Wrapper) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
