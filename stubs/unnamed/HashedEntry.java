// Stand-in for an entry of the cache library's hashed chains: a key, its hash and the next entry.
package unnamed;

public interface HashedEntry {
    int getHash();

    HashedEntry getNext();

    Object getKey();
}
