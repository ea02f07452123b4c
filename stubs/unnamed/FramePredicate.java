// Stand-in for a Kotlin predicate over a camera frame's metadata (FrameMetadata): Boolean.TRUE when it matches.
package unnamed;

public interface FramePredicate {
    Object invoke(Object frameMetadata);
}
