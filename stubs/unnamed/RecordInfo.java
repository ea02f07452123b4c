// Stand-in for RecyclerView's ViewInfoStore.InfoRecord: the pre- and post-layout info of one holder and flags
// (1 disappeared, 4 pre, 8 post), pooled.
package unnamed;

import androidx.core.util.Pools;

public class RecordInfo {
    public static final Pools.SimplePool<RecordInfo> POOL = new Pools.SimplePool<>(20);
    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    public static RecordInfo obtain() {
        RecordInfo r = POOL.acquire();
        return r == null ? new RecordInfo() : r;
    }
}
