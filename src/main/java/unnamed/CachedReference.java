/*
 * A weak reference with a precomputed hash that also carries a value source. The source starts as
 * ArrayMap2.UNSET_VALUE, and getValue reads through whichever source is set at the time of the
 * call.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class CachedReference extends HashedWeakReference implements ValueHolder2, ReferenceNode {

	/**
	 * Volatile, so a source set on one thread is seen by readers on other threads.
	 */
	public volatile ValueSource valueReference = ArrayMap2.UNSET_VALUE;

	public CachedReference(
			ReferenceQueue queue, Object reference, int hash) {
		super(queue, reference, hash);
	}

	@Override
	public final ValueSource getValueReference() {
		return valueReference;
	}
	
	@Override
	public final Object getValue() {
		return valueReference.get();
	}

}
