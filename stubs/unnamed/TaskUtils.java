// Stand-in for the task library's helper (renamed) that lists the first count tasks of an array, for whenAll.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static List F(int count, Object[] tasks) {
        return new ArrayList(Arrays.asList(tasks).subList(0, count));
    }
}
