// Stand-in for the animation library's event that a frame-driven listener is told of.
package unnamed;

public class AnimationEvent {
}
