// Stand-in for the realtime database's deferred value provider: the current value at a path of a sync tree, read
// when a server value is resolved against it.
package unnamed;

import java.util.ArrayList;

public final class SyncTreeValueProvider implements ValueProvider {
    public final SyncTree tree;
    public final ChildKey path;

    public SyncTreeValueProvider(SyncTree tree, ChildKey path) {
        this.tree = tree;
        this.path = path;
    }

    @Override
    public Object get() {
        return tree.calcCompleteEventCacheForPath(path, new ArrayList());
    }
}
