// Stand-in for kotlinx-coroutines' marker of a dispatched continuation that another thread has claimed
// (REUSABLE_CLAIMED): the state cell holds this object while the claim lasts.
package unnamed;

public final class StateMarkers {
    public static final Object CLAIMED = new Object();
}
