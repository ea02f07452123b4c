// Stand-in for the media player's camera motion renderer.
package unnamed;

public class MotionRenderer implements PlaybackRenderer {
}
