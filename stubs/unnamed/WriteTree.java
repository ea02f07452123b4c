// Stand-in for the realtime database's tree of pending user writes (Firebase's WriteTree): the merged visible writes,
// the write records in order, and the id of the last one. Event caches are the pending writes under a path laid over
// the server's cache.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WriteTree {
    public final byte kind;
    public CompoundWrite compoundWrite;
    public ArrayList writes;
    public long lastWriteId;

    public WriteTree(byte kind) {
        this.kind = kind;
    }

    // The complete event cache at path, or null when neither the server nor a write covers the path itself. Only the
    // merged visible writes are kept here, so excludedWriteIds and includeHiddenWrites leave the result as it is.
    public Entry calcCompleteEventCache(ChildKey path, Entry serverCache, List excludedWriteIds, boolean includeHiddenWrites) {
        CompoundWrite merge = compoundWrite.childCompoundWrite(path);
        if (merge.root.isEmpty()) {
            return serverCache;
        }
        if (serverCache == null && merge.root.value == null) {
            return null;
        }
        return merge.applyTo(serverCache != null ? serverCache : Charset2.EMPTY);
    }
}
