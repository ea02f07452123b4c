/*
 * The present case of MaybeValue, holding a Long. isPresent is always true, equality compares the
 * held values, and toString prints Optional.of(value).
 */
package unnamed;

public final class PresentOptional extends MaybeValue {
    public final Long value;

    public PresentOptional(Long l) {
        this.value = l;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String obj = this.value.toString();
        // 13 is the 12 characters of "Optional.of(" plus the closing parenthesis.
        StringBuilder sb = new StringBuilder(obj.length() + 13);
        sb.append("Optional.of(");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
