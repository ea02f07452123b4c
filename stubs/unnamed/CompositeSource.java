// Stand-in for ExoPlayer's CompositeMediaSource: a source made of child sources, each prepared under a key, whose
// keys, window indices and times it translates; a child's timeline reaches onChildUpdated.
package unnamed;

import android.os.Handler;
import java.util.HashMap;

public abstract class CompositeSource extends PlaybackSource {
    // The handler the children's events arrive on; set when the source is prepared.
    public Handler handler;
    public final HashMap<Integer, PlaybackSource> children = new HashMap<>();

    public abstract void prepare(TransferObserver transferObserver);

    public abstract PeriodKey translateKey(Integer key, PeriodKey periodKey);

    public abstract int translateIndex(Integer key, int windowIndex);

    public abstract long translateTime(Integer key, long timeMs);

    public abstract void onChildUpdated(Integer key, PlaybackSource source, Timeline timeline);

    // Keeps the child under its key and hands on its timeline once the child has one.
    public final void prepareChild(Integer key, PlaybackSource source) {
        children.put(key, source);
        Timeline timeline = source.getTimeline();
        if (timeline != null) {
            onChildUpdated(key, source, timeline);
        }
    }
}
