// Stand-in for Lottie's KeyPathElement: content that key paths can reach.
package unnamed;

public interface KeyPathTarget {
}
