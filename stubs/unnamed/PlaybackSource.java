// Stand-in for ExoPlayer's MediaSource as a source chain wraps it; the members the code calls are not written yet.
package unnamed;

public class PlaybackSource {
}
