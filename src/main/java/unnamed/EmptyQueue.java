/*
 * Provides a queue that is always empty: poll returns null, isEmpty is always true, complete and
 * clear do nothing, and offer throws UnsupportedOperationException.
 */
package unnamed;

public enum EmptyQueue implements SimpleQueue {
   INSTANCE,
   NEVER;

   private EmptyQueue() {
   }

   @Override
   public final void complete() {
   }

   @Override
   public final void clear() {
   }

   @Override
   public final boolean isEmpty() {
      return true;
   }

   @Override
   public final boolean offer( Object o) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
      return null;
   }
}
