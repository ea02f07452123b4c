/*
 * Holds one ValueSet taken from a builder's target. DEFAULT is built once, with the set of 2, 1
 * and 5. Equality depends only on that set.
 */
package unnamed;

import java.util.Objects;

public final class KeyParametersHolder {

    public static final KeyParametersHolder DEFAULT;

    public final ValueSet First;

    static {
        BackListListener builder = new BackListListener((byte) 16, false);
        builder.target = ValueSet.of(2, 1, 5);
        DEFAULT = new KeyParametersHolder(builder);
    }

    public KeyParametersHolder(
        BackListListener word) {
        // Assumes the builder's target was set to a ValueSet; any other type throws
        // ClassCastException.
        this.First = (ValueSet) word.target;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof KeyParametersHolder) {
            KeyParametersHolder other = (KeyParametersHolder) obj;
            return First.equals(other.First);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every argument except First is a constant, so the hash changes only with First, which
        // agrees with equals.
        return Objects.hash(First, null, null, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
    }
}
