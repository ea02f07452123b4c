/*
 * Forwards video frame-metadata and camera-motion callbacks to up to two listeners each. One pair
 * comes from a surface record via message 10000, and the other is set one listener at a time by
 * messages 7 and 8. Every callback skips empty slots and calls the surface-provided listener
 * before the directly set one.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoFrameListenerForwarder implements FrameMetadataListener, MotionListener, MessageTarget {

    /**
     * frameMetadataListener and cameraMotionSink form the surface pair; videoFrameListener and
     * cameraMotionListener form the directly set pair.
     */
    public FrameMetadataListener frameMetadataListener;
    public MotionListener cameraMotionSink;
    public FrameMetadataListener videoFrameListener;
    public MotionListener cameraMotionListener;

    @Override
    public void onMotion(long timestampUs, float[] rotation) {
        // Each field is copied to a local once, so the null check and the call use the same
        // reference even if handleMessage replaces the field in between.
        MotionListener cameraMotionSink = this.cameraMotionSink;
        if (cameraMotionSink != null) {
            cameraMotionSink.onMotion(timestampUs, rotation);
        }
        MotionListener cameraMotionListener = this.cameraMotionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onMotion(timestampUs, rotation);
        }
    }

    @Override
    public void onMotionReset() {
        MotionListener cameraMotionSink = this.cameraMotionSink;
        if (cameraMotionSink != null) {
            cameraMotionSink.onMotionReset();
        }
        MotionListener cameraMotionListener = this.cameraMotionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onMotionReset();
        }
    }

    @Override
    public void onFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        FrameMetadataListener frameMetadataListener = this.frameMetadataListener;
        if (frameMetadataListener != null) {
            frameMetadataListener.onFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        FrameMetadataListener videoFrameListener = this.videoFrameListener;
        if (videoFrameListener != null) {
            videoFrameListener.onFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        // Other message types fall through with no effect.
        switch (messageType) {
            case 7:
                // A null message clears the slot; a message of another type throws
                // ClassCastException.
                videoFrameListener = (FrameMetadataListener) message;
                break;
            case 8:
                cameraMotionListener = (MotionListener) message;
                break;
            case 10000:
                // Takes both listeners from the given surface, or clears them when it is null.
                SurfaceRecord surfaceRecord = (SurfaceRecord) message;
                if (surfaceRecord == null) {
                    frameMetadataListener = null;
                    cameraMotionSink = null;
                    break;
                } else {
                    // Only the surface pair changes; listeners from messages 7 and 8 stay in
                    // place.
                    frameMetadataListener = surfaceRecord.getVideoFrameMetadataListener();
                    cameraMotionSink = surfaceRecord.getCameraMotionListener();
                    break;
                }
        }
    }
}
