// Stand-in for Lottie's PathKeyframe: a keyframe that moves along a path; the members the code calls are not written yet.
package unnamed;

public class PathKeyframe {
}
