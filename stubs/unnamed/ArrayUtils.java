// Stand-in for the Kotlin array and collection conversions the shrunk code calls.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {

    public static float[] copyOf(float[] values, int length) {
        return Arrays.copyOf(values, length);
    }

    public static int[] toIntArray(List values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) values.get(i)).intValue();
        }
        return result;
    }

    public static List toList(int[] values) {
        List result = new ArrayList(values.length);
        for (int value : values) {
            result.add(value);
        }
        return result;
    }
}
