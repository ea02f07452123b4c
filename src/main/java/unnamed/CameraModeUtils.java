package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.AbstractMap;

public abstract class CameraModeUtils {

    /** Gets the available AE modes from [CameraCharacteristics]. */
    public static final IntList getAeAvailableModes(CameraInfo2 $this$aeAvailableModes) {
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
        // When the key has no value, the list holds just 0, so it is never empty.
        Object fallback = new int[]{0};
        // Only CameraInfoImpl works here; any other CameraInfo2 throws ClassCastException.
        Object value = ((CameraInfoImpl) $this$aeAvailableModes).get(key);
        return new IntList((int[]) (value != null ? value : fallback));
    }

    /** Gets the available AF modes from [CameraCharacteristics]. */
    public static final IntList getAfAvailableModes(CameraInfo2 $this$afAvailableModes) {
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
        Object fallback = new int[]{0};
        Object value = ((CameraInfoImpl) $this$afAvailableModes).get(key);
        return new IntList((int[]) (value != null ? value : fallback));
    }

    /** Gets the available AWB modes from [CameraCharacteristics]. */
    public static final IntList getAwbAvailableModes(CameraInfo2 $this$awbAvailableModes) {
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
        Object fallback = new int[]{0};
        Object value = ((CameraInfoImpl) $this$awbAvailableModes).get(key);
        return new IntList((int[]) (value != null ? value : fallback));
    }

    /** Returns the preferred AE mode if available, else mode 1 if available, else 0.
   * @param preferred the preferred mode */
    public static final int resolveMode(CameraInfo2 $this$resolveMode, int preferred) {
        if (getAeAvailableModes($this$resolveMode).contains(preferred)) {
            return preferred;
        } else if (getAeAvailableModes($this$resolveMode).contains(1)) {
            return 1;
        } else {
            // 0 is returned even when the camera does not list it.
            return 0;
        }

    }

    /** Returns the first map with the entries of the second added, copying it first if it is not mutable. */
    public static final SealableMap mergeMaps(Object thisMap, Object otherMap) {
        SealableMap $this$plus = (SealableMap) thisMap;
        AbstractMap other = (SealableMap) otherMap;
        // An empty other returns thisMap itself, without copying.
        if (!other.isEmpty()) {
            // A non-mutable map is copied so the original stays unchanged. A mutable map is
            // changed in place and returned.
            SealableMap $this$plus$iv = $this$plus.mutable ? $this$plus : $this$plus.copy();
            $this$plus$iv.checkMutable();
            if (!other.isEmpty()) {
                $this$plus$iv.putAll(other);
                return $this$plus$iv;
            }

            return $this$plus$iv;
        }

        return $this$plus;
    }
}
