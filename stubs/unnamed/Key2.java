// Stand-in for the camera id value type of the camera pipeline library: wraps the id string; its
// static forms take the bare string.
package unnamed;

public final class Key2 {
    public final String value;

    public Key2(String value) {
        this.value = value;
    }

    /** Takes the bare id as a camera id. */
    public static String log(String value) {
        return value;
    }

    public static String checkCameraId(String value) {
        return value;
    }

    /** The text form of a camera id. */
    public static String b(String value) {
        return "CameraId(value=" + value + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key2 && value.equals(((Key2) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return b(value);
    }
}
