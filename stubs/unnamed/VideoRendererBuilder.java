// Stand-in for the media player's video renderer builder: its codec selector, joining time, event handler and
// listener, dropped-frame limit, and whether it was built.
package unnamed;

import android.os.Handler;

public class VideoRendererBuilder {
    public final Object context;
    public ActivityHelper codecSelector;
    public long joiningTimeMs;
    public Handler eventHandler;
    public PlaybackListener eventListener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererBuilder(Object context) {
        this.context = context;
    }
}
