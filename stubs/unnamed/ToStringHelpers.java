// Stand-in for Guava's MoreObjects under another name; it is ObjectsHelper.
package unnamed;

public final class ToStringHelpers {
    public static StateHolder3 of(Object value) {
        return ObjectsHelper.toStringHelper(value);
    }
}
