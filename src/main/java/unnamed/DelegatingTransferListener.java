/*
 * Forwards every listener callback unchanged to a wrapped listener. The only extra work is in
 * onFinished. There it first records whether the finished call succeeded or failed, using the
 * recorder reached through the connection tracker, and then forwards the status. toString reports
 * only the delegate, so two wrappers around the same delegate print alike.
 */
package unnamed;

public final class DelegatingTransferListener extends EventListenerBase {
    /**
     * Read only in onFinished, to reach the recorder whose config and success and failure counters
     * decide and hold the outcome counts.
     */
    public final ConnectionManager tracker;
    /**
     * Receives each callback, including onFinished once the outcome has been counted.
     */
    public final EventListenerBase delegate;

    public DelegatingTransferListener(ConnectionManager connectionStateTracker, EventListenerBase eventListener) {
        this.tracker = connectionStateTracker;
        this.delegate = eventListener;
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onFinish() {
        this.delegate.onFinish();
    }

    @Override
    public final void onRequest(HeaderMetadata callData) {
        this.delegate.onRequest(callData);
    }

    @Override
    public final void onRetry(int n) {
        this.delegate.onRetry(n);
    }

    @Override
    public final void onTransfer(int n, long l, long l2) {
        this.delegate.onTransfer(n, l, l2);
    }

    @Override
    public final void onResponse(HeaderMetadata callData) {
        this.delegate.onResponse(callData);
    }

    @Override
    public final void onHeaders(long l) {
        this.delegate.onHeaders(l);
    }

    @Override
    public final void onBody(long l) {
        this.delegate.onBody(l);
    }

    @Override
    public final void onComplete() {
        this.delegate.onComplete();
    }

    @Override
    public final void onError(int cap) {
        this.delegate.onError(cap);
    }

    @Override
    public final void onProgress(int cap, long total, long current) {
        this.delegate.onProgress(cap, total, current);
    }

    @Override
    public final void onWrite(long numberOfBytes) {
        this.delegate.onWrite(numberOfBytes);
    }

    @Override
    public final void onRead(long numberOfBytes) {
        this.delegate.onRead(numberOfBytes);
    }

    @Override
    public final void onCancel() {
        this.delegate.onCancel();
    }

    @Override
    public final void onRedirect(String message) {
        this.delegate.onRedirect(message);
    }

    @Override
    public final void onHeader(String name, String value) {
        this.delegate.onHeader(name, value);
    }

    @Override
    public final void onFinished(OperationStatus errorStatus) {
        jta recorder = this.tracker.recorder;
        // isOk picks the counter. An OK status adds one to succeeded and any other status adds one
        // to failed. For example, with a sink attached, two OK finishes and one error leave
        // succeeded at 2 and failed at 1.
        boolean successful = errorStatus.isOk();
        RecorderConfig config = recorder.config;
        // Outcomes are only counted while a sink is attached.
        if (config.primarySink != null || config.secondarySink != null) {
            CallCounters counters = recorder.counters;
            if (successful) {
                counters.succeeded.getAndIncrement();
            } else {
                counters.failed.getAndIncrement();
            }
        }
        // Forwarded after counting and whether or not a sink is attached, so the delegate always
        // sees the final status even when no counter moved.
        this.delegate.onFinished(errorStatus);
    }

    @Override
    public final String toString() {
        StateHolder3 toStringHelper = ObjectsHelper.toStringHelper(this);
        toStringHelper.addNode(this.delegate, "delegate");
        return toStringHelper.toString();
    }

    @Override
    public final void onEvent(Resolver resolver, HeaderMetadata callData) {
        this.delegate.onEvent(resolver, callData);
    }
}
