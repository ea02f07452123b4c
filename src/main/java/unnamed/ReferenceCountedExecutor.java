/*
 * An executor base that counts users in one long and shuts down once the count reaches zero while
 * closing is set. Strong holds weigh 2^32 and weak holds 1. runNextTask drains the queue one task
 * per call.
 */
package unnamed;

public abstract class ReferenceCountedExecutor extends TaskDispatcher {
   public static final int FLAG_NONE = 0;
   public long refCount;
   public boolean closing;

   public TaskQueue queue;

   public ReferenceCountedExecutor() {
   }

   public final void release(boolean strong) {
      // Strong holds fill the upper 32 bits. Two strong and three weak holds give 2*4294967296 +
      // 3; releasing all five returns the count to 0 and, if closing is set, calls shutdown.
      this.refCount -= strong ? 4294967296L : 1L;
      if (this.refCount <= 0L && this.closing) {
         this.shutdown();
      }

   }

   public abstract void shutdown();

   public final void acquire(boolean strong) {
      this.refCount += strong ? 4294967296L : 1L;
      // Only a weak acquire sets closing, so release can trigger shutdown only after at least one
      // weak acquire.
      if (!strong) {
         this.closing = true;
      }

   }

   public abstract long getIdleTimeout();

   public final boolean runNextTask() {
      TaskQueue queue = this.queue;
      if (queue == null) {
         return false;
      } else {
         // A missing or empty queue returns false without running anything. Otherwise the head
         // task runs on the calling thread.
         QueuedTask task = (QueuedTask)(queue.isEmpty() ? null : queue.removeFirst());
         if (task == null) {
            return false;
         } else {
            task.run();
            return true;
         }
      }
   }
}
