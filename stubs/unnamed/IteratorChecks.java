// Stand-in for the collection library's single-element check: the error for an iterator that
// still holds an element where none was expected.
package unnamed;

import java.util.Iterator;

public final class IteratorChecks {
    public static IllegalArgumentException unexpectedElement(Iterator iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
