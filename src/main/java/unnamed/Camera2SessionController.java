/*
 * Tracks camera option updates as CompletableDeferred signals tagged with increasing numbers.
 * applyOptions snapshots the options under optionsLock. Then, under sessionLock, it either sends
 * them to a target with the new tag and makes its signal the active one, or parks the signal as
 * pending when there is no target. onCaptureCompleted completes the active signal, and then any
 * pending one, once a capture carries the active tag.
 */
package unnamed;

import java.util.Collections;

public final class Camera2SessionController implements CameraControlListener {

    public final Object optionsLock = new Object();
    public final Object sessionLock = new Object();
    public OptionsHolder optionsHolder;
    public SignalWithId activeSession;
    public SignalWithId pendingSession;
    /**
     * Read and incremented only under sessionLock, so each call gets a distinct tag; the first
     * call uses 0.
     */
    public long nextTag;

    public Camera2SessionController() {
        this.optionsHolder = new OptionsHolder((byte)0);
    }

    public final CompletableDeferred applyOptions(OptionsTarget target, boolean override) {
        CompletableDeferred continuation = new CompletableDeferred();
        CaptureOptions options;
        synchronized (this.optionsLock) {
            // The options are built before sessionLock is taken, so the two locks are never held
            // together.
            options = this.optionsHolder.build();
        }

        synchronized (this.sessionLock) {
            long tag = this.nextTag;
            this.nextTag = 1L + tag;
            if (target != null) {
                SignalWithId previous = this.activeSession;
                // With override the previous update fails with CancelledUpdateException; without
                // it, the new continuation is passed to Signals.link with the previous signal
                // before the previous one is replaced.
                if (override) {
                    if (previous != null) {
                        previous.signal.completeExceptionally(new CancelledUpdateException("Camera2CameraControl was updated with new options.", (byte) 1));
                    }
                } else if (previous != null) {
                    Signals.link(continuation, previous.signal);
                }
                this.activeSession = new SignalWithId(tag, continuation);
                target.update(options, Collections.singletonMap("Camera2CameraControl.tag", tag));
            } else {
                // Only one pending signal is kept, and an earlier one is cancelled when a new
                // target-less update arrives.
                SignalWithId pending = this.pendingSession;
                if (pending != null) {
                    pending.signal.completeExceptionally(new CancelledUpdateException("Camera2CameraControl was updated with new options.", (byte) 1));
                }
                this.pendingSession = new SignalWithId(tag, continuation);
            }
        }

        return continuation;
    }

    @Override
    public final void onCaptureCompleted(CaptureConfig2 captureConfig, long completionEpochNanos, Callback3 captureCompletableDeferred) {
        synchronized (this.sessionLock) {
            SignalWithId session = this.activeSession;
            if (session != null) {
                long signalId = session.signalId;
                CompletableDeferred signal = session.signal;
                Long expectedTag = signalId;
                TagKey tagKey = CameraXTags.cameraxTagBundle;
                CameraXMarker tag2 = CameraXMarker.INSTANCE;
                // Only the request carrying the latest tag completes the pending signals.
                if (ObjectEquality.isEqual(((CameraXMarker) captureConfig.getOption(tagKey, tag2)).tagMap.get("Camera2CameraControl.tag"), expectedTag)) {
                    signal.complete(null);
                    this.activeSession = null;
                    // The pending signal's tag is never sent with a request, so it is completed
                    // together with the active one.
                    session = this.pendingSession;
                    if (session != null) {
                        session.signal.complete(null);
                        this.pendingSession = null;
                    }
                }
            }
        }
    }
}
