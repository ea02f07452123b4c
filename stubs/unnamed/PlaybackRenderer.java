// Stand-in for the media player's Renderer: one track type that the player drives (video, audio, text, metadata...).
package unnamed;

public interface PlaybackRenderer {
}
