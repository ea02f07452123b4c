// Stand-in for the part of the realtime database's node filter that names its index.
package unnamed;

public interface IndexProvider {
    KeyedComparator getIndex();
}
