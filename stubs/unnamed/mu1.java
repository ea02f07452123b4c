// Stand-in for the renamed base of the reactive library's fused observers: an atomic state, the downstream emitter (a)
// and the upstream handle (b).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class mu1 extends AtomicInteger {
    public final ry2 a;
    public Object b;

    public mu1(ry2 downstream) {
        this.a = downstream;
    }
}
