// Stand-in for the renamed disposable helper of the reactive library (DisposableHelper): the shared DISPOSED marker
// and the atomic set, set-once and validate rules for a disposable field.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposedState implements Disposable2 {
    public static final DisposedState DISPOSED = new DisposedState();

    private DisposedState() {
    }

    // DISPOSED itself has nothing to release.
    @Override
    public void dispose() {
    }

    // Replaces the field's disposable and disposes the old one; a disposed field disposes the new one instead.
    public static boolean set(AtomicReference field, Disposable2 d) {
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current instanceof Disposable2) {
                    ((Disposable2) current).dispose();
                }
                return true;
            }
        }
    }

    // Sets the field once; a second set disposes the new disposable and reports the misuse.
    public static boolean setOnce(AtomicReference field, Disposable2 d) {
        if (d == null) {
            throw new NullPointerException("d is null");
        }
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                new IllegalStateException("Disposable already set!").printStackTrace();
            }
            return false;
        }
        return true;
    }

    // A new upstream is accepted only when none is set yet.
    public static boolean validate(Disposable2 current, Disposable2 next) {
        if (next == null) {
            new NullPointerException("next is null").printStackTrace();
            return false;
        }
        if (current != null) {
            next.dispose();
            new IllegalStateException("Disposable already set!").printStackTrace();
            return false;
        }
        return true;
    }
}
