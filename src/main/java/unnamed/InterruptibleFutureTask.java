/*
 * Runnable future that delegates its work to a FutureRunner kept in a volatile field; run executes
 * that runner and then clears the field. On cancellation with interruption, interruptTask swaps a
 * ThreadInterrupter into the runner's slot before interrupting the recorded thread. Afterwards it
 * marks the runner DONE and unparks the thread if the thread parked meanwhile. Both paths drop the
 * runner reference, after which pendingToString falls back to the superclass text.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleFutureTask extends AbstractCancellableFuture implements RunnableFuture {
   public volatile FutureRunner runner;

   public InterruptibleFutureTask(Callable callable) {
      this.runner = new FutureRunner(this, callable);
   }

   public InterruptibleFutureTask() {
   }

   @Override
   public final void interruptTask() {
      if (this.wasInterrupted()) {
         FutureRunner currentRunner = this.runner;
         if (currentRunner != null) {
            HideKeyboardTask parked = FutureRunner.PARKED;
            HideKeyboardTask done = FutureRunner.DONE;
            Runnable runningOn = (Runnable) currentRunner.get();
            // An interrupt is attempted only when the slot currently holds a Thread.
            if (runningOn instanceof Thread) {
               ThreadInterrupter blocker = new ThreadInterrupter(currentRunner);
               blocker.setOwner(Thread.currentThread());
               // If the slot changed since it was read, the compare fails and no interrupt is
               // sent.
               if (currentRunner.compareAndSet(runningOn, blocker)) {
                  try {
                     ((Thread) runningOn).interrupt();
                  } finally {
                     // Wake the runner thread if it parked while the interrupt was in progress
                     if ((Runnable) currentRunner.getAndSet(done) == parked) {
                        LockSupport.unpark((Thread) runningOn);
                     }
                  }
               }
            }
         }
      }

      // Cleared whether or not an interrupt was sent.
      this.runner = null;
   }

   @Override
   public final String pendingToString() {
      FutureRunner currentRunner = this.runner;
      return currentRunner != null ? "task=[" + currentRunner + "]" : super.pendingToString();
   }

   @Override
   public final void run() {
      FutureRunner currentRunner = this.runner;
      if (currentRunner != null) {
         currentRunner.run();
      }

      // Cleared after the run, so a later call to run does nothing.
      this.runner = null;
   }
}
