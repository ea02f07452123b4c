// Stand-in for the renamed base of the reactive library's fused observers: an atomic state, the downstream emitter (a)
// and the upstream handle (b).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DeferredScalarDisposable extends AtomicInteger {
    public final DownstreamObserver a;
    public Object b;

    public DeferredScalarDisposable(DownstreamObserver downstream) {
        this.a = downstream;
    }
}
