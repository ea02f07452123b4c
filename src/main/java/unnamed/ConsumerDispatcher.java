/*
 * Adapts one ValueConsumer callback to three uses, chosen by kind. It can fan a rotation update
 * out to several use cases on the UI thread, call a change callback when a surface changes, or
 * complete a future with a surface result. accept casts target without checking it, so the
 * constructor's object must match the kind.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.Set;

public final class ConsumerDispatcher implements ValueConsumer {
    /**
     * 0 expects a Map from OrientationTarget to UseCaseState, 1 a ChangeCallback that may be null,
     * and any other value a FutureCompleter.
     */
    public final byte kind;
    public final Object target;

    public ConsumerDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.target;
                RotationUpdate rotationUpdate = (RotationUpdate) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The relative angle is base minus update when the target is reversed,
                    // otherwise update minus base, before normalizing. For example, update 270
                    // with base 90 gives 180, or -180 when reversed.
                    int d = SurfaceTransforms.normalizeDegrees(((OrientationTarget) entry.getKey()).reversed ? ((OrientationTarget) entry.getKey()).baseDegrees - rotationUpdate.degrees : rotationUpdate.degrees - ((OrientationTarget) entry.getKey()).baseDegrees);
                    UseCaseState useCaseState = (UseCaseState) entry.getValue();
                    // Each entry's result goes out in its own task posted to the UI thread, not
                    // through a direct call.
                    UiThreadRunner.post(new DispatchTask2(useCaseState, d, -1, (byte) 2));
                }
                return;
            case 1:
                ChangeCallback surfaceCallback = (ChangeCallback) this.target;
                SurfaceResult surfaceResult = (SurfaceResult) obj;
                AppLog.log(Log.DEBUG, "SurfaceViewImpl");
                // With a null callback, only the debug log line is written.
                if (surfaceCallback != null) {
                    surfaceCallback.onChanged();
                    return;
                }
                return;
            default:
                ((FutureCompleter) this.target).complete((SurfaceResult) obj);
                return;
        }
    }
}
