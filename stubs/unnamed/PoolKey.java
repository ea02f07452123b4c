// Stand-in for the image library's poolable key of its grouped LRU map: recycle() returns the key
// to its pool once a group keeps an equal key.
package unnamed;

public interface PoolKey {
    void recycle();
}
