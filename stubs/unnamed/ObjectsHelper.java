// Stand-in for Guava's MoreObjects.toStringHelper: a helper named after the object's class.
package unnamed;

public final class ObjectsHelper {
    public static StateHolder3 toStringHelper(Object value) {
        return new StateHolder3(value.getClass().getSimpleName());
    }
}
