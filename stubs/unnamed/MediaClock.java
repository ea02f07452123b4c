// Stand-in for ExoPlayer's MediaClock: the playback clock a renderer may provide.
package unnamed;

public interface MediaClock {
}
