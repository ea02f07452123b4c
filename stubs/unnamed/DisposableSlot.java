// Stand-in for the reactive library's sequential disposable slot (SequentialDisposable): holds one disposable at a
// time, or the DISPOSED marker.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class DisposableSlot extends AtomicReference<Object> {
    public final byte kind;

    public DisposableSlot(byte kind) {
        this.kind = kind;
    }
}
