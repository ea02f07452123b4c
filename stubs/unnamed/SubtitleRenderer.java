// Stand-in for the media player's text renderer: hands cues to its output on the given looper.
package unnamed;

import android.os.Looper;

public class SubtitleRenderer implements PlaybackRenderer {
    public final PlaybackListener output;
    public final Looper looper;

    public SubtitleRenderer(PlaybackListener output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
