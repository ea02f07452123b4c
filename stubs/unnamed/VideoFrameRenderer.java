// Stand-in for the media player's video renderer: built from its builder's codec selector, joining time, event
// handler and listener and dropped-frame limit.
package unnamed;

import android.os.Handler;

public class VideoFrameRenderer implements PlaybackRenderer {
    public final Object context;
    public final ActivityHelper codecSelector;
    public final long joiningTimeMs;
    public final Handler eventHandler;
    public final PlaybackListener listener;
    public final int maxDroppedFrames;

    public VideoFrameRenderer(VideoRendererBuilder builder) {
        this.context = builder.context;
        this.codecSelector = builder.codecSelector;
        this.joiningTimeMs = builder.joiningTimeMs;
        this.eventHandler = builder.eventHandler;
        this.listener = builder.eventListener;
        this.maxDroppedFrames = builder.maxDroppedFrames;
    }
}
