// Stand-in for the renamed resolver of a tree visit: a gives the value for a key.
package unnamed;

public interface m8a {
    Object a(SnapshotChildKey key);
}
