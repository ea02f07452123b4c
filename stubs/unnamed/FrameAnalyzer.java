// Stand-in for CameraX's non-blocking image analyzer (renamed): the pending-image holder that analyzes the cached
// image on its background executor.
package unnamed;

import java.util.concurrent.Executor;

public class FrameAnalyzer extends PendingUpdateHolder {
    public Executor backgroundExecutor;
}
