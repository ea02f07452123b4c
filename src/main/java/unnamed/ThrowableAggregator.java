/*
 * Collects throwables into an AtomicReference without locks, nesting several into a
 * CompositeThrowable. Collection continues until takeException swaps in the CLOSED marker, after
 * which additions are refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ThrowableAggregator {
	public static final CodedException CLOSED = new CodedException("No further exceptions", (byte) 3);

	/**
	 * Returns false once the reference is closed. When a compare-and-set fails, it retries while
	 * the reference still holds th2; otherwise it reads the new value and builds the combination
	 * again.
	 */
	public static boolean addException(AtomicReference atomicReference, Throwable th) {
		while (true) {
			Throwable th2 = (Throwable) atomicReference.get();
			if (th2 == CLOSED) {
				return false;
			}
			Throwable combined = th2 == null ? th : new CompositeThrowable(th2, th);
			do {
				if (atomicReference.compareAndSet(th2, combined)) {
					return true;
				}
			} while (atomicReference.get() == th2);
		}
	}

	/**
	 * An Error is thrown rather than returned, a RuntimeException is returned unchanged, and any
	 * other throwable is wrapped in a new RuntimeException.
	 */
	public static RuntimeException asRuntime(Throwable th) {
		if (th instanceof Error) {
			throw ((Error) th);
		} else if (th instanceof RuntimeException) {
			return (RuntimeException) th;
		} else {
			return new RuntimeException(th);
		}
	}

	/**
	 * Returns everything collected so far (null if nothing was added) and closes the reference. If
	 * it was already closed, CLOSED itself is returned.
	 */
	public static Throwable takeException(AtomicReference atomicReference) {
		Throwable th = (Throwable) atomicReference.get();
		CodedException closed = CLOSED;
		if (th != closed) {
			return (Throwable) atomicReference.getAndSet(closed);
		}
		return th;
	}
}
