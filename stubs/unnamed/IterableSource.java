// Stand-in for Gson's LinkedTreeMap (renamed) as its key and entry iterators take it.
package unnamed;

public abstract class IterableSource extends NodeMap {
}
