// Stand-in for the media player's audio sink as its offload check sees it (ExoPlayer's DefaultAudioSink internals):
// whether offload is enabled, the offload state of the current track and the player it tells.
package unnamed;

public class AudioOffloadSink {
    public final OffloadSettings settings = new OffloadSettings();
    public OffloadState offloadState;
    public PlayerCallback player;

    public static class OffloadSettings {
        public boolean enabled;
    }
}
