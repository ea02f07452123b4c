/*
 * Weighs cached resources by their reported size, counting a null resource as 1. When an entry is
 * evicted, it passes a non-null resource to the owner's recycler, but only if an owner has been
 * set.
 */
package unnamed;

public final class CacheWeigher extends BoundedCache {
    public ResourceRecycleHandler owner;

    @Override
    public final int sizeOf(Object obj) {
        Resource resource = (Resource) obj;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onEntryEvicted(Object obj, Object obj2) {
        MessageDigestUpdater key = (MessageDigestUpdater) obj;
        Resource resource = (Resource) obj2;
        ResourceRecycleHandler recycleHandler = this.owner;
        if (recycleHandler == null || resource == null) return;
        recycleHandler.recycler.recycle(resource, true);
    }

    public CacheWeigher(long j) {
        super(j);
    }
}
