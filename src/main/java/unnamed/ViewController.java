package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public interface ViewController extends ControllerInfo {

    Object getHandle();

    SourceDescriptor getSource();

    List getItemsAt(int flatPosition);

    boolean addAll(ArrayList items);

    Set getSelectionKeys();

    Set getSelectedKeys();

    boolean isSupported();

    void setListener(ViewControllerListener listener);

    Set getAvailableKeys();

    // The width and height of the largest JPEG (format 256) output size; 0 when there is none.
    default int getMaxWidth() {
        android.util.Size largest = largestSize();
        return largest == null ? 0 : largest.getWidth();
    }

    default int getMaxHeight() {
        android.util.Size largest = largestSize();
        return largest == null ? 0 : largest.getHeight();
    }

    default android.util.Size largestSize() {
        android.util.Size largest = null;
        for (Object o : getItemsAt(256)) {
            android.util.Size size = (android.util.Size) o;
            if (largest == null || (long) size.getWidth() * size.getHeight() > (long) largest.getWidth() * largest.getHeight()) {
                largest = size;
            }
        }
        return largest;
    }

    @Override
    default CameraConfig getPresenters() {

        // LinkedHashSet keeps insertion order, so the camera-id filter is placed before the
        // lens-facing filter. A repeated equal filter would be dropped.
        LinkedHashSet cameraOptions = new LinkedHashSet<>();

        cameraOptions.add(new CameraIdFilter(this));
        cameraOptions.add(new LensFacingFilter(getLensFacing()));

        return new CameraConfig(cameraOptions, null, null);
    }

    default ViewController asDefault() {
        return this;
    }

    default void setGlobalHandler(SyncCoordinator globalHandler) {
        // Null is rejected before the static handler is replaced. The assignment affects every
        // caller, not only this instance.
        Objects.requireNonNull(globalHandler);
        HandlerRegistry.handler = globalHandler;
    }

    boolean isActive();

    // Whether the camera can stabilise video; a camera that does not say cannot.
    default boolean isStabilizationSupported() {
        return false;
    }

    // The sensor's rotation in degrees relative to a display rotation (0 to 3, quarter turns), as
    // CameraInfo.getSensorRotationDegrees; a camera that does not say has a back-facing sensor at 0.
    default int adjustIndex(int relativeRotation) {
        return SurfaceTransforms.normalizeDegrees(-relativeRotation * 90);
    }

    // The sensor's rotation relative to the natural display rotation.
    default int getStartIndex() {
        return adjustIndex(0);
    }

    // The dynamic ranges the camera can output; a camera that does not say has standard range only.
    default Set getEntries() {
        return java.util.Collections.singleton(DynamicRangeMode.SDR);
    }

    String getName();

    void bind(TaskExecutor executor, BindCallback callback);

    Rect getClipBounds();

    // Further camera info members (a label, a ratio, the quirks, a size) that the forwarding camera info
    // (DelegatingSource) passes on.
    String getLabel();

    float getProgress();

    LayoutInfo getConfig();

    int getSize();
}
