// Stand-in for ExoPlayer's renderer event dispatcher as a renderer holds it.
package unnamed;

public class EventDispatcher2 {
}
