// Stand-in for Guava's ListenableFuture as a preview's next-frame wait is returned.
package unnamed;

public interface FutureResult extends LessonResult {
}
