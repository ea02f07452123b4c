// Stand-in for a renamed two-argument error callback.
package unnamed;

public interface PairListener {
    void onError(Object first, Object second);
}
