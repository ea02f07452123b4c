package unnamed;

/**
 * Completes a future from callback code; if it is garbage collected before the future is done,
 * the future is failed.
 */
public final class FutureCompleter {

    /**
     * Object used to identify this complete
     */
    public Object tag;
    public ScheduledTask2 resolver;
    // The resolvable future that the resolver hands out.
    public Object future;
    public ResultHandle resultHandle;
    public boolean completed;


    /**
     * Sets the operation as successful and sets its result.
     * @param result Result of the operation.
     * @return {@code true} if successfully set and {@code false} if for any reason it could not be set.
     */
    public final boolean complete(Object result) {
        // Set even when the future refuses the value, so finalize never passes null to the handle
        // after any attempt.
        completed = true;

        boolean res = resolver != null && resolver.future.set(result);

        // Dropping the references on success leaves nothing for finalize to fail.
        if (res) {
            tag = null;
            resolver = null;
            resultHandle = null;
        }

        return res;
    }


    /**
     * Cancels the operation
     */
    public final void cancel() {
        completed = true;

        ScheduledTask2 resolver_ = resolver;
        // Cancels with interruption allowed; references are cleared only if the cancel took
        // effect.
        if (resolver_ != null && resolver_.future.cancel(true)) {
            tag = null;
            resolver = null;
            resultHandle = null;
        }
    }


    /**
     * Sets the operation as failed with the given error.
     * @param error Error of the operation.
     * @return {@code true} if successfully set and {@code false} if for any reason it could not be set.
     */
    public final boolean completeExceptionally(Throwable error) {
        completed = true;

        boolean res = resolver != null && resolver.future.setException(error);

        if (res) {
            tag = null;
            resolver = null;
            resultHandle = null;
        }

        return res;
    }


    /** The same as complete; the name most callers use. */
    public final boolean set(Object result) {
        return complete(result);
    }

    /** The same as completeExceptionally; the name most callers use. */
    public final boolean setException(Throwable error) {
        return completeExceptionally(error);
    }


    @Override
    public final void finalize() {
        ScheduledTask2 resolver = this.resolver;
        // A future still pending at collection is failed so that nothing waits on it forever.
        if (resolver != null && !resolver.future.isDone()) {
            resolver.fail(new FutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag, (byte) 2));
        }

        // The handle receives null only when complete, cancel and completeExceptionally were never
        // called.
        if (!completed) {
            ResultHandle resultHandle_ = resultHandle;
            if (resultHandle_ != null) {
                resultHandle_.setResult(null);
            }
        }
    }

}
