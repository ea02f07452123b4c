// Stand-in for the media player's audio renderer: plays audio into its sink and reports to its listener.
package unnamed;

import android.os.Handler;

public class SoundRenderer implements PlaybackRenderer {
    public final Object context;
    public final ActivityHelper codecSelector;
    public final Handler eventHandler;
    public final PlaybackListener listener;
    public final SoundOutput output;

    public SoundRenderer(Object context, ActivityHelper codecSelector, Handler eventHandler, PlaybackListener listener,
                         SoundOutput output) {
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.listener = listener;
        this.output = output;
    }
}
