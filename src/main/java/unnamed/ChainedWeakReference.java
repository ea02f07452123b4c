/*
 * Weak reference that adds a fixed link to a following CachedReference; getNext returns that link,
 * so references can be walked as a chain.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A reference able of referencing other references.
 */
public final class ChainedWeakReference extends CachedReference {
	public final CachedReference nextReference;

	public ChainedWeakReference(
			ReferenceQueue queue, Object referent, int hash, CachedReference next) {
		super(queue, referent, hash);
		nextReference = next;
	}

	@Override
	public ReferenceNode getNext() {
		return nextReference;
	}
}
