/*
 * Holds two mutable id sets, active and pending, alongside the host fragment.
 */
package unnamed;

import java.util.HashSet;

public final class TrackedIds {
    public final HashSet activeIds = new HashSet();
    public final HashSet pendingIds = new HashSet();
    public final HostFragment fragment;

    public TrackedIds(HostFragment mv) {
        fragment = mv;
    }
}
