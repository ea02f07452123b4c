// Stand-in for the shrunk iterator checks of the collection libraries: each builds or throws the error.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IteratorErrors {

    // For an iterator that should have been used up: names the first element left over.
    public static RuntimeException unexpectedElement(Iterator<?> it) {
        return new IllegalArgumentException("expected one element but was: <" + it.next() + ", ...>");
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
