// Stand-in for a renamed listener of a scroller that becomes ready and comes to rest.
package unnamed;

public interface FlingTarget {
    void onReady();

    void onIdle();
}
