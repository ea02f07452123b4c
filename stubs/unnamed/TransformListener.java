// Stand-in for Lottie's transform animation listener chosen by kind; the members the code calls are not written yet.
package unnamed;

public class TransformListener {
}
