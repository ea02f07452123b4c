/*
 * Tracks a session's state and publishes a StreamState to a MainThreadLiveData. An opening, open
 * or pending-open state, while not already observing, sets IDLE and binds a capture callback on
 * the ViewController through a completer-backed future. It chains two transforms built from this
 * observer and keeps the resulting future so later closing states or errors can cancel it.
 * Closing, closed, releasing or released states set IDLE and stop observing. setState publishes
 * only real changes, compared under this object's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamStateObserver implements DataObserver {
    public final ViewController captureSession;
    public final MainThreadLiveData stateStore;
    public final PreviewImpl stateListener;
    public ResolverFuture pendingFuture;
    public boolean observing;
    public StreamState currentState;

    public StreamStateObserver(ViewController viewController, MainThreadLiveData mainThreadLiveData, PreviewImpl previewImpl) {
        this.observing = false;
        this.captureSession = viewController;
        this.stateStore = mainThreadLiveData;
        this.stateListener = previewImpl;
        synchronized (this) {
            // Seeds currentState from the store so setState can skip a value that is already
            // published.
            this.currentState = (StreamState)mainThreadLiveData.getValue();
        }
    }

    @Override
    public final void onSuccess(Object object) {
        SessionState sessionState = (SessionState)object;
        // A state in neither list leaves everything unchanged.
        if (sessionState != SessionState.CLOSING && sessionState != SessionState.CLOSED && sessionState != SessionState.RELEASING && sessionState != SessionState.RELEASED) {
            if (sessionState == SessionState.OPENING || sessionState == SessionState.OPEN || sessionState == SessionState.PENDING_OPEN) {
                // The observing flag keeps a second callback chain from starting; repeated open
                // states are ignored while it is set.
                if (!this.observing) {
                    ViewController viewController = this.captureSession;
                    this.setState(StreamState.IDLE);
                    ArrayList callbacks = new ArrayList();
                    FutureCompleter completer = new FutureCompleter();
                    completer.future = new ResolvingFuture();
                    ScheduledTask2 completerFuture = new ScheduledTask2(completer);
                    completer.resolver = completerFuture;
                    completer.tag = Analytics.class;
                    try {
                        FirstCaptureCallback callback = new FirstCaptureCallback(completer, viewController);
                        callbacks.add(callback);
                        viewController.bind(ExecutorHolder.getInstance(), callback);
                        // The tag is replaced only after binding succeeds; a bind failure instead
                        // fails the future that the chain below is built on.
                        completer.tag = "waitForCaptureResult";
                    }
                    catch (Exception exception) {
                        completerFuture.fail(exception);
                    }
                    ChainableFuture stateFuture = SurfaceWrapper.transform(new ResolverFuture(completerFuture), new StreamStateListener(this), ExecutorHolder.getInstance());
                    ResolverFuture future = SurfaceWrapper.transform(stateFuture, new TransformFunction(new StreamStateListener(this), (byte)6), ExecutorHolder.getInstance());
                    // Kept so that a later closing state or onError can cancel the chain.
                    this.pendingFuture = future;
                    TypedHandler collector = new TypedHandler(this, callbacks, viewController, (byte)6);
                    // The listener pairs the future with a handler holding this observer, the
                    // callback list and the controller, run on the shared executor.
                    future.addListener(new DelayedScrollRunnable(future, collector, (byte)0), ExecutorHolder.getInstance());
                    this.observing = true;
                    return;
                }
            }
        } else {
            this.setState(StreamState.IDLE);
            if (this.observing) {
                this.observing = false;
                if (this.pendingFuture != null) {
                    // cancel(false) doesn't interrupt running work; clearing the field keeps the
                    // same future from being cancelled twice.
                    this.pendingFuture.cancel(false);
                    this.pendingFuture = null;
                }
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Unlike a closing state, an error leaves observing set, so open states start no new chain
        // until a closing state arrives.
        if (this.pendingFuture != null) {
            this.pendingFuture.cancel(false);
            this.pendingFuture = null;
        }
        this.setState(StreamState.IDLE);
    }

    public final void setState(StreamState streamState) {
        synchronized (this) {
            // Equal states return early so the store never gets duplicate posts; the post itself
            // happens outside the lock.
            if (this.currentState.equals(streamState)) {
                return;
            }
            this.currentState = streamState;
        }
        Objects.toString(streamState);
        AppLog.log(3, "StreamStateObserver");
        this.stateStore.postValue(streamState);
    }
}
