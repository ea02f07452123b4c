package unnamed;

/**
 * Receives the outcome of a {@link Deferred2}.
 */
public interface CompletionListener {

    /**
     * Invoked on successful completion of the operation.
     *
     * @param deferred2 The {@link Deferred2} that successfully completed.
     * @param result  The {@link Result2} of the deferred operation.
     */
    void onSuccess2(final Deferred2 deferred2, final ApiResponse result);

    /**
     * Invoked on failed completion of the operation.
     *
     * @param deferred2 The {@link Deferred2} that failed to complete.
     * @param throwable The {@link Throwable} failure.
     */
    void onFailure2(final Deferred2 deferred2, final Throwable throwable);
}
