/*
 * Atomic helpers that use the single DISPOSED constant as a terminal marker in AtomicReference
 * fields. dispose swaps the marker in and releases the old resource, replace swaps without
 * releasing, and setOnce fills an empty field once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements DisposableResource {

	DISPOSED;

	@Override
	public void dispose() {
	    // 单例故意禁用
	}

	// 原子地将引用置为 DISPOSED，并释放原先保存的资源。
	public static void dispose(AtomicReference field) {
		DisposableResource current = (DisposableResource) field.get();
		DisposableResource d = DISPOSED;
		// The field is read first so an already-disposed field skips the write; getAndSet then
		// hands the old value to exactly one caller, so it is disposed once.
		if(current != d) {
			current = (DisposableResource) field.getAndSet(d);
			if(current != DISPOSED && current != null) {
				current.dispose();
			}
		}
	}

	// 替换当前资源但不释放旧值；若引用已是 DISPOSED，则释放 next。
	public static void replace(AtomicReference field, DisposableResource next) {
		for(;;) {
			DisposableResource current = (DisposableResource) field.get();
			// DISPOSED is final: the incoming resource is released instead of stored.
			if(current == DISPOSED) {
				if(next != null) {
					next.dispose();
				}
				return;
			}
			// Retries the CAS while the field still holds current; if another thread changed it,
			// the outer loop re-reads and checks again for DISPOSED.
			do {
				if(field.compareAndSet(current, next)) {
					return;
				}
			} while(field.get() == current);
		}
	}

	// 仅当引用为空时设置 next；否则释放 next，且引用未处置时报告错误。
	public static boolean setOnce(AtomicReference field, DisposableResource next) {
        do {
            if(field.compareAndSet(null, next)) {
                return true;
            }
        } while(field.get() == null);

        // next must be non-null here. It is released because the field already held a value, and
        // only a holder other than DISPOSED is reported as an error.
        next.dispose();
        if(field.get() != DISPOSED) {
			Logger3.onError(new InvalidStateException("Disposable already set!"));
        }
        return false;
    }
}
