/*
 * Decides for each capture result whether it is taken: the frame must be at or after the current
 * window's start frame, and then it counts when it exceeds a timestamp gap from the first
 * timestamp seen, a frame-number gap from the first recorded frame, or passes the predicate. A
 * taken frame is stored in droppedFrame, and a Task2 with reason code 2, 1 or 0 goes to
 * dispatcher.whenDone with pendingTasks. Stopping, resetting or cancelling capture cancels
 * pendingTasks and queues a code 3 task.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

public final class FrameTracker implements CaptureListener {
    public final CompletionSignal dispatcher = new CompletionSignal();
    public final FramePredicate predicate;
    public final CompletionSignal pendingTasks = new CompletionSignal();
    public volatile Long firstTimestamp;
    public final Long maxTimestampGap;
    public final Integer maxFrameGap;
    public CaptureWindow currentSequence;
    public volatile FrameRecord previousFrame;
    public volatile FrameRecord droppedFrame;

    /**
     * The map wrapper becomes the predicate and neither gap limit is set, so only the predicate
     * can take a frame.
     */
    public FrameTracker(Map map) {
        this(new MapWrapper(map, (byte) 24), null, null);
    }

    public FrameTracker(FramePredicate predicate, Integer maxFrameGap, Long maxTimestampGap) {
        if (predicate == null) {
            throw new NullPointerException();
        }
        this.predicate = predicate;
        this.maxFrameGap = maxFrameGap;
        this.maxTimestampGap = maxTimestampGap;
    }

    @Override
    public final void onCaptureStopped() {
        this.pendingTasks.cancel(null);
        this.dispatcher.whenDone(new Task2(3, this.pendingTasks, 2));
    }

    @Override
    public final void onCaptureReset() {
        this.pendingTasks.cancel(null);
        this.dispatcher.whenDone(new Task2(3, this.pendingTasks, 2));
    }

    @Override
    public final void onCaptureCancel() {
        this.pendingTasks.cancel(null);
        this.dispatcher.whenDone(new Task2(3, this.pendingTasks, 2));
    }

    public final boolean maybeDropFrame(long j, FrameMetadata frameMetadata) {
        boolean z;
        // The window is read under this object's lock. With no window, or a frame numbered below
        // its startFrameNumber, the method returns false.
        synchronized (this) {
            CaptureWindow captureWindow = this.currentSequence;
            z = captureWindow != null && j >= captureWindow.startFrameNumber;
        }
        if (z) {
            CaptureResult.Key<Long> keySENSOR_TIMESTAMP = CaptureResult.SENSOR_TIMESTAMP;
            keySENSOR_TIMESTAMP.getClass();
            frameMetadata.getClass();
            Object obj = frameMetadata.captureResult.get(keySENSOR_TIMESTAMP);
            long frameNumber = frameMetadata.captureResult.getFrameNumber();
            // The first sensor timestamp seen becomes the baseline for the time-gap test.
            if (obj != null && this.firstTimestamp == null) {
                this.firstTimestamp = (Long) obj;
            }
            Long l3 = this.firstTimestamp;
            // The time test passes when the limit, baseline or timestamp is missing. With limit
            // 100, baseline 1000 and timestamp 1150, the gap of 150 queues code 2.
            if (this.maxTimestampGap == null || l3 == null || obj == null || ((Long) obj).longValue() - l3.longValue() <= this.maxTimestampGap.longValue()) {
                FrameRecord frameRecord = this.previousFrame;
                // The first frame to pass the time test becomes previousFrame. Nothing here
                // replaces it later, so frame gaps are measured from that frame.
                if (frameRecord == null) {
                    this.previousFrame = new FrameRecord(frameNumber);
                }
                FrameRecord frameRecord2 = this.previousFrame;
                // With previousFrame 10, maxFrameGap 5 and frame 16, the gap of 6 exceeds 5, so
                // code 1 is queued.
                if (frameRecord2 != null && this.maxFrameGap != null && frameNumber - frameRecord2.frameNumber > this.maxFrameGap.intValue()) {
                    this.droppedFrame = new FrameRecord(frameNumber);
                    this.dispatcher.whenDone(new Task2(1, frameMetadata, this.pendingTasks));
                    return true;
                }
                // The predicate is consulted only after both gap tests pass.
                if (((Boolean) this.predicate.invoke(frameMetadata)).booleanValue()) {
                    long frameNumber2 = frameMetadata.captureResult.getFrameNumber();
                    this.droppedFrame = new FrameRecord(frameNumber2);
                    this.dispatcher.whenDone(new Task2(0, frameMetadata, this.pendingTasks));
                    return true;
                }
            } else {
                this.droppedFrame = new FrameRecord(frameNumber);
                this.dispatcher.whenDone(new Task2(2, frameMetadata, this.pendingTasks));
                return true;
            }
        }
        return false;
    }
}
