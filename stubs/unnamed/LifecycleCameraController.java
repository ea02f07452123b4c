// Stand-in for the camera library's lifecycle camera controller (the renamed code called it LifecycleOwner, the name
// of the androidx interface): it waits for the camera provider (binderFuture) and keeps it once attached.
package unnamed;

import java.util.concurrent.Future;

public class LifecycleCameraController {
    public Future<CameraBinder> binderFuture;
    public CameraBinder binder;

    public void attachBinder(CameraBinder binder) {
        this.binder = binder;
    }
}
