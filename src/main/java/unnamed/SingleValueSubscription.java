/*
 * Delivers one value to a subscriber, either pushed on request or pulled through poll in fused
 * mode. The inherited int is the state: 0 means not yet taken, 1 taken or cleared, and 2
 * cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleValueSubscription extends AtomicInteger implements FuseableSubscription {
   public final Emitter2 subscriber;
   public final Object value;

   public SingleValueSubscription(Emitter2 subscriber, Object value) {
      this.subscriber = subscriber;
      this.value = value;
   }

   @Override
   public final void cancel() {
      this.lazySet(2);
   }

   @Override
   public final void clear() {
      this.lazySet(1);
   }

   @Override
   public final void request(long n) {
      // compareAndSet(0, 1) lets only the first valid request emit. Later requests, or a request
      // after a cancel, clear or poll, find the state nonzero and do nothing.
      if (SubscriptionValidation.validate(n) && this.compareAndSet(0, 1)) {
         Object s = this.value;
         Emitter2 h = this.subscriber;
         h.onNext(s);
         // A cancel that arrives during onNext stores 2, which stops onComplete from being sent.
         if (this.get() != 2) {
            h.onComplete();
         }
      }

   }

   @Override
   public final int requestFusion(int mode) {
      // Always answers mode 1, whatever mode was requested.
      return 1;
   }

   @Override
   public final boolean isEmpty() {
      // Reports empty once the value has been taken, cleared or cancelled.
      return this.get() != 0;
   }

   @Override
   public final boolean offer(Object e) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
      // The value comes out once: the first poll moves the state to 1, and every later poll
      // returns null.
      if (this.get() == 0) {
         this.lazySet(1);
         return this.value;
      } else {
         return null;
      }
   }
}
