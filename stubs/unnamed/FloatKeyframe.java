// Stand-in for Lottie's Keyframe; the members the code calls are not written yet.
package unnamed;

public class FloatKeyframe {
}
