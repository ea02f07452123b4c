/*
 * Runnable that hands a ResultCallback the capture id CaptureHelper.getCaptureId derives from the
 * stored source config.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final ResultCallback callback;
    public final CaptureConfig2 source;
    public final byte kind;

    public CallbackRunnable2(ResultCallback callback, CaptureHelper helper, CaptureConfig2 source, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void run() {
        // Kind 0 calls onResult; every other kind value calls onError with the same id.
        switch (this.kind) {
            case 0:
                this.callback.onResult(CaptureHelper.getCaptureId(this.source));
                break;
            default:
                this.callback.onError(CaptureHelper.getCaptureId(this.source));
                break;
        }
    }
}
