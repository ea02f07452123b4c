// Stand-in for the second copy of Gson's LinkedTreeMap (renamed) as its key and entry iterators take it.
package unnamed;

public abstract class MapBase extends TreeMapBase {
}
