package unnamed;

// Told by AudioPlayer when a clip has played to its end, or when playing ends without a clip.
public interface PlaybackListener {
    void onPlaybackEnded();

    void onPlaybackComplete();
}
