// Stand-in for the renamed method reference list::add (a Consumer) that the shrinker merged by kind; kind 0 adds
// each item to the list.
package unnamed;

import java.util.List;
import java.util.function.Consumer;

public class ListAdder implements Consumer {
    public final List list;
    public final byte kind;

    public ListAdder(List list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        list.add(item);
    }
}
