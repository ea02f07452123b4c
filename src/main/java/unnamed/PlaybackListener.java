package unnamed;

// Told by AudioPlayer when a clip starts, when it has played to its end, and when playing ends
// without reaching the end (no clip, an error, or a stop).
public interface PlaybackListener {
    void onStart();

    void onPlaybackComplete();

    void onPlaybackEnded();
}
