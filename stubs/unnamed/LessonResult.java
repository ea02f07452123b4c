// Stand-in for Guava's ListenableFuture as the shrinker renamed it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface LessonResult extends ListenableFuture {
}
