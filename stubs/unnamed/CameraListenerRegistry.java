// Stand-in for the CameraX instance's registry of camera presence listeners (ListenerEntry, each with its owner).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
