// Stand-in for Lottie's TrimPathContent; the members the code calls are not written yet.
package unnamed;

public class TrimPathSegment {
}
