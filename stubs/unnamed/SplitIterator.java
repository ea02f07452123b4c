// Stand-in for the splitting iterator of a utility library's string splitter: yields the parts of a string.
package unnamed;

import java.util.Iterator;

public abstract class SplitIterator implements Iterator<Object> {
}
