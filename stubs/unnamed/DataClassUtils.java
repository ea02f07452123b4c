// Stand-in for the renamed helpers of generated data-class methods (hashCode steps, toString closing).
package unnamed;

public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static int hashStep(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static String appendClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
