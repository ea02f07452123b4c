// Stand-in for the collections library's ordering by a function's result: compares the keys that the function
// gives with the ordering it is handed.
package unnamed;

import java.util.Comparator;
import java.util.function.Function;

public final class KeyedOrdering implements Comparator {
    public final Function function;
    public final Comparator ordering;

    public KeyedOrdering(Function function, Comparator ordering) {
        this.function = function;
        this.ordering = ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(function.apply(left), function.apply(right));
    }
}
