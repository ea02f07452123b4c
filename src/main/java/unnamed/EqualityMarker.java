/*
 * Stateless value type. Every instance equals every other instance, and all instances share the
 * hash code of MarkerDefaults.VALUE, so any instance can stand in for another as a key. clone
 * returns a field copy and hands the checked exception to ErrorUtils.propagate.
 */
package unnamed;

public final class EqualityMarker implements Cloneable {
    @Override
    public final EqualityMarker clone() {
        try {
            return (EqualityMarker) super.clone();
        }
        catch (final CloneNotSupportedException ex) {
            ErrorUtils.propagate(ex);
            return null;
        }
    }

    public final boolean isEquivalent(Object combinedName) {
        return combinedName instanceof EqualityMarker;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof EqualityMarker && this.isEquivalent(o);
    }

    @Override
    public final int hashCode() {
        return MarkerDefaults.VALUE.hashCode();
    }
}
