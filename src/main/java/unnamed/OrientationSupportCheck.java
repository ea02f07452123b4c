package unnamed;

import android.view.OrientationEventListener;

import java.util.function.Supplier;

/** Whether the device can report its orientation: the camera rotation provider listens only then. */
public final class OrientationSupportCheck implements Supplier<Object> {
    public final CameraRotationProvider owner;
    public final byte kind;

    public OrientationSupportCheck(CameraRotationProvider owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new OrientationEventListener(owner.appContext) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        }.canDetectOrientation();
    }
}
