// Stand-in for Firestore's ArrayValue message (renamed): the ordered values of an array field.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ValueArray {
    public final List<Bound> values = new ArrayList<>();

    public int getValuesCount() {
        return values.size();
    }

    public List<Bound> getValuesList() {
        return values;
    }
}
