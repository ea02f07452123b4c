// Stand-in for the media player's metadata renderer: hands metadata to its output on the given looper.
package unnamed;

import android.os.Looper;

public class TagRenderer implements PlaybackRenderer {
    public final PlaybackListener output;
    public final Looper looper;

    public TagRenderer(PlaybackListener output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
