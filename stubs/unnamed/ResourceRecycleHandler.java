// Stand-in for the image loader's engine as its memory cache sees it (renamed): the recycler that takes the
// resources that the cache evicts.
package unnamed;

public class ResourceRecycleHandler {
    public interface Recycler {
        void recycle(Resource resource, boolean forceNextFrame);
    }

    public Recycler recycler;
}
