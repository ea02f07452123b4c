// Stand-in for an outlined loop step of the renamed code: adds the value to the list and returns
// the next index.
package unnamed;

import java.util.List;

public final class ListHelper {
    public static int addAndAdvance(int value, int index, int step, List result) {
        result.add(Integer.valueOf(value));
        return index + step;
    }
}
