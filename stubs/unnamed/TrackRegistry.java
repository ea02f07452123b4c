// Stand-in for the media player's extractor output (ExoPlayer ExtractorOutput) under its shrunk name: hands out
// one track output per track id.
package unnamed;

import android.util.SparseArray;

public class TrackRegistry {
    public final SparseArray<SampleWriter> tracks = new SparseArray<>();

    public SampleWriter track(int id, int type) {
        SampleWriter writer = tracks.get(id);
        if (writer == null) {
            writer = new SampleWriter(id, type);
            tracks.put(id, writer);
        }
        return writer;
    }
}
