// Stand-in for a renamed library internal (SequenceUtils); only the members the code calls.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceUtils {
    // Kotlin's Sequence.toList: the sequence's elements, in order.
    public static List toList(ElementIterable sequence) {
        ArrayList list = new ArrayList();
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }
}
