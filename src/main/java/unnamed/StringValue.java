/*
 * Immutable wrapper around a possibly null string with value equality. EMPTY wraps null.
 */
package unnamed;

import java.util.Arrays;

public final class StringValue implements Options {

    public static final StringValue EMPTY = new StringValue(null);
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // This rejects null and other types, and the class is final, so equality stays symmetric.
        if (!(obj instanceof StringValue)) {
            return false;
        }
        StringValue stringValue = (StringValue) obj;

        return ObjectsUtil.equal(this.value, stringValue.value);
    }

    @Override
    public final int hashCode() {
        // Equals 31 plus the string's hash code, or 31 for a null value.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
