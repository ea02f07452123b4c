/*
 * Connects a pending result to a completion step, and the constructor used picks the op. Op 0
 * consumes the pending result exactly once and completes a TaskCompletionSource, with success or
 * with an exception built from the status. Op 1 just removes the pending result from the map held
 * by a PendingRequestHolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PendingResultHandler {
    public final byte op;
    public final BasePendingResult pendingResult;
    public final Object target;

    /**
     * The third argument is not stored and only tells this overload apart from the op 1
     * constructor.
     */
    public PendingResultHandler(BasePendingResult pendingResult, TaskCompletionSource target, ByteValue2 dummy) {
        this.op = (byte) 0;
        this.pendingResult = pendingResult;
        this.target = target;
    }

    public PendingResultHandler(PendingRequestHolder requestHolder, BasePendingResult pendingResult) {
        this.op = (byte) 1;
        this.pendingResult = pendingResult;
        // Fails at construction on a null holder, rather than later inside handleResult.
        Objects.requireNonNull(requestHolder);
        this.target = requestHolder;
    }

    public final void handleResult(Status status) {
        switch (this.op) {
            case 0:
                // A failing status skips consumption entirely and goes to setException through
                // StatusExceptions.fromStatus.
                if (status.isSuccess()) {
                    BasePendingResult pending = this.pendingResult;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Preconditions3.checkState("Result has already been consumed.", !pending.g);
                    try {
                        // A zero wait returns at once. If it reports false, c is called with
                        // RESULT_TIMEOUT, and an interrupt leads to RESULT_INTERRUPTED instead.
                        if (!pending.b.await(0, unit)) {
                            pending.c(Status.RESULT_TIMEOUT);
                        }
                    } catch (InterruptedException e) {
                        pending.c(Status.RESULT_INTERRUPTED);
                    }
                    // Whatever the wait did, d() must now return true or this check throws.
                    Preconditions3.checkState("Result is not ready.", pending.d());
                    Result result;
                    // Repeats both checks while holding a's monitor, then takes e, clears it and
                    // sets g, so any later pass fails the consumed check.
                    synchronized (pending.a) {
                        Preconditions3.checkState("Result has already been consumed.", !pending.g);
                        Preconditions3.checkState("Result is not ready.", pending.d());
                        result = pending.e;
                        pending.e = null;
                        pending.g = true;
                    }
                    // The task completes with null only when getAndSet finds d already empty, and
                    // result is checked for non-null but never passed on.
                    if (pending.d.getAndSet(null) == null) {
                        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                        Preconditions3.checkNotNull(result);
                        taskCompletionSource.setResult(null);
                    } else {
                        ByteStringChecks.fail();
                    }
                } else {
                    ((TaskCompletionSource) this.target).setException(StatusExceptions.fromStatus(status));
                }
                return;
            default:
                // The holder's value must be a Map, and the pending result is removed as its key.
                Map map = (Map) ((PendingRequestHolder) this.target).holder;
                map.remove(this.pendingResult);
                return;
        }
    }
}
