// Stand-in for ExoPlayer's VideoFrameMetadataListener: told of each video frame just before it is rendered.
package unnamed;

import android.media.MediaFormat;

public interface FrameMetadataListener {
    void onFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
