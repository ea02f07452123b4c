// Stand-in for the collection library's ArrayMap under its shrunk name: a map made with room for the expected
// number of entries.
package unnamed;

public class CompactMap extends androidx.collection.ArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
