// Stand-in for ExoPlayer's audio sink track: the platform AudioTrack, its position tracker and
// the frames written to it.
package unnamed;

import android.media.AudioTrack;

public final class OutputTrack {
    public final AudioTrack audioTrack;
    public final PositionTracker positionTracker;
    public long writtenFrames;

    public OutputTrack(AudioTrack audioTrack, PositionTracker positionTracker) {
        this.audioTrack = audioTrack;
        this.positionTracker = positionTracker;
    }

    public long getWrittenFrames() {
        return writtenFrames;
    }
}
