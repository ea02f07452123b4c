// Stand-in for the support library's LongSparseArray under its shrunk name: the real androidx one.
package unnamed;

public class LongKeyedArray extends androidx.collection.LongSparseArray {
}
