// Stand-in for the map library's entry interface that a derived entry's parent is (the next entry of its bucket chain).
package unnamed;

public interface KeyNodeParent {
}
