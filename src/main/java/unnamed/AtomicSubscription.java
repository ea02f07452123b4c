/*
 * Holds a subscriber's outstanding demand in the AtomicLong value, with Long.MIN_VALUE marking
 * cancellation. request adds demand through a CAS loop, and cancel swaps in the sentinel once and
 * detaches from the parent; both then ask the parent to drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicSubscription extends AtomicLong implements Subscription2 {

	public final DownstreamSubscriber subscriber;
	public volatile SubjectState parent;
	public long produced;

	public AtomicSubscription(DownstreamSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void cancel() {
		if (get() != Long.MIN_VALUE) {
			// getAndSet lets only one of several racing cancels remove this subscription from the
			// parent.
			if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
				SubjectState p = parent;
				if (p != null) {
					p.remove(this);
					p.drain();
				}
			}
		}
	}

	@Override
	public void request(long n) {
		if (RequestValidator.validate(n)) {
			for (;;) {
				long r = get();
				// A cancelled value (MIN) or a Long.MAX_VALUE value is never overwritten, but the
				// parent still drains afterwards.
				if (r == Long.MIN_VALUE || r == Long.MAX_VALUE) {
					break;
				}
				long u = RequestMath.addCap(r, n);

				if (compareAndSet(r, u)) {
					break;
				}
			}
			SubjectState p = parent;
			if (p != null) {
				p.drain();
			}
		}
	}
}
