// Stand-in for the renamed disposable-field helpers of the reactive library: dispose, replace and set-once on an
// atomic field, using the shared DISPOSED marker.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRefs {
    private DisposableRefs() {
    }

    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DisposedState.DISPOSED) {
            current = field.getAndSet(DisposedState.DISPOSED);
            if (current != DisposedState.DISPOSED) {
                if (current instanceof Disposable2) {
                    ((Disposable2) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    // Replaces without disposing the old value; a disposed field disposes the new one.
    public static boolean replace(AtomicReference field, Disposable2 d) {
        while (true) {
            Object current = field.get();
            if (current == DisposedState.DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    public static boolean setOnce(AtomicReference field, Disposable2 d) {
        return DisposedState.setOnce(field, d);
    }
}
