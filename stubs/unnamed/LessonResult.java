// Stand-in for Guava's ListenableFuture as the shrinker renamed it; it is a ChainableFuture too (the same addListener).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface LessonResult extends ListenableFuture, ChainableFuture {
}
