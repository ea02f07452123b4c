// Stand-in for the audio sink's offload state of the current track (ExoPlayer internals): whether it plays offloaded.
package unnamed;

public class OffloadState {
    public boolean active;
}
