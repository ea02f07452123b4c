// Stand-in for the renamed library class AtomicHelper, with the members that its callers use.
package unnamed;

public class AtomicHelper {
    // The failure a future has already recorded, for callers that skip get(); a future that keeps
    // none (the base) answers null and the caller goes the usual way through get().
    public Throwable tryGetFailure() {
        return null;
    }
}
