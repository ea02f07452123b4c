/*
 * Wraps a FlagSet, tests flag membership through it, and bases equality and hashing on the wrapped
 * set.
 */
package unnamed;

/** A set of flags. */
final public class FeatureFlagSet {

    public final FlagSet flags;

    public FeatureFlagSet(FlagSet flags) {
        this.flags = flags;
    }

    /** Returns whether this set contains any of the specified {@code flags}. */
    public boolean containsAny(int... flags) {
        // An empty argument list returns false. The loop stops at the first flag found.
        for (int flag : flags) {
            if (this.flags.a.get(flag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureFlagSet)) {
            return false;
        }
        FeatureFlagSet that = (FeatureFlagSet) o;
        return flags.equals(that.flags);
    }

    @Override
    public int hashCode() {
        return flags.a.hashCode();
    }
}
