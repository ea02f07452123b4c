// Stand-in for the immutable collections library's collection that counts equal elements (renamed
// CountingCollection, a multiset): elementSet gives each distinct element once.
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface CountingCollection extends Collection {
    Set elementSet();
}
