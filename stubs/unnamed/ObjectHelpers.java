// Stand-in for Guava's MoreObjects.toStringHelper under its other renamed name; it is ObjectsHelper.
package unnamed;

public final class ObjectHelpers {
    public static StateHolder3 toStringHelper(Object value) {
        return ObjectsHelper.toStringHelper(value);
    }
}
