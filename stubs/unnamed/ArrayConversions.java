// Stand-in for the Kotlin standard library's array to list conversion (ArraysKt.toList) under its shrunk name.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayConversions {
    public static List toList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
