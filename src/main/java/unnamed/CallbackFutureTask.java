/*
 * Future task whose completion hook hands the outcome to an owner object, and the mode decides
 * which kind of owner. Mode 0 comes from the Callable constructor, and the owner must be assigned
 * afterwards. In mode 0 the result or failure goes to a LottieTask, and the owner reference is
 * then dropped. Mode 1 comes from the BackgroundTask constructor, which also sets the owner. Its
 * outcome goes to BackgroundTask.finish unless that task's cancelled flag is set.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackFutureTask extends FutureTask {

    public final byte mode;
    public Object owner;

    public CallbackFutureTask(Callable callable) {
        super(callable);
        this.mode = 0;
    }

    /**
     * Runs only after the task has completed, so get() here returns or throws at once instead of
     * blocking.
     */
    public void done() {
        switch (mode) {
            case 0:
        try {
            // Checked first because get() on a cancelled task throws CancellationException, which
            // this branch does not catch; a cancelled mode-0 task reports nothing to its owner.
            if (!isCancelled()) {
                try {
                    LottieTask owner = (LottieTask) this.owner;
                    Object result = get();
                    owner.setResult((ErrorOrValue) result);
                } catch (InterruptedException | ExecutionException e) {
                    ((LottieTask) this.owner).setResult(new ErrorOrValue(e));
                }
            }
        } finally {
            this.owner = null;
        }
        break;
            default:
                BackgroundTask owner = (BackgroundTask) this.owner;
                AtomicBoolean resultReceiver = owner.cancelled;

                try {
                    Object result = get();
                    if (!resultReceiver.get()) {
                        owner.finish(result);
                    }
                } catch (InterruptedException ignored) {

                } catch (ExecutionException e) {
                    String errorMessage = "An error occurred while executing doInBackground()";
                    Logger2.error(errorMessage, e.getCause());
                } catch (CancellationException ignored) {
                    // A cancelled task still finishes its owner, with null, unless the owner's
                    // cancelled flag is already set.
                    if (!resultReceiver.get()) {
                        owner.finish(null);
                    }
                } catch (Throwable e) {
                    Logger2.error("An error occurred while executing doInBackground()", e);
                }
        }
    }

    public CallbackFutureTask(BackgroundTask owner, BillingTask billingTask) {
        super(billingTask);
        this.mode = 1;
        this.owner = owner;
    }
}
