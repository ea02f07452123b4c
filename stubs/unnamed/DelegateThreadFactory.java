// Stand-in for the renamed thread factory that a priority factory wraps.
package unnamed;

import java.util.concurrent.ThreadFactory;

public interface DelegateThreadFactory extends ThreadFactory {
}
