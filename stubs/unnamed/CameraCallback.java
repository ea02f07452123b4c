// Stand-in for the channel that camera-pipe's availability listeners report to: the camera events, in order, for
// whoever reads them.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public class CameraCallback {
    public final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
}
