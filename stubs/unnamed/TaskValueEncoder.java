// Stand-in for a renamed library encoder: turns the two values of a pending image task into the strings it delivers.
package unnamed;

public final class TaskValueEncoder {
    public static String encode(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static String encodeOther(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
