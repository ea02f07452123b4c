/*
 * Marker type with one shared instance that treats every instance as equal.
 */
package unnamed;

public final class SingletonMarker {
    public static final SingletonMarker instance = new SingletonMarker();

    static {
        // Reading the constant makes sure Constants is initialised first.
        String str = Constants.TAG;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Any other SingletonMarker counts as equal, so hashCode returns a constant to stay
        // consistent with equals.
        if (getClass() != o.getClass()) {
            return false;
        }
        SingletonMarker singletonMarker = (SingletonMarker) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
