/*
 * Immutable value holder describing a camera input (size, crop rectangle, camera, rotation in
 * degrees and mirroring flag), with field-by-field equality, a matching hash and a readable
 * toString.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class CameraInputInfo {
    public final Size inputSize;
    public final Rect inputCropRect;
    public final CameraInternal cameraInternal;
    public final int rotationDegrees;
    public final boolean mirroring;

    public CameraInputInfo(final Size inputSize,
                    final Rect inputCropRect,
                    final CameraInternal cameraInternal,
                    final int rotationDegrees,
                    final boolean mirroring) {
        // Only inputSize is checked for null; the other references are stored as given.
        if (inputSize == null) {
            throw new NullPointerException("Null inputSize");
        }
        this.inputSize = inputSize;
        this.inputCropRect = inputCropRect;
        this.cameraInternal = cameraInternal;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraInputInfo) {
            CameraInputInfo that = (CameraInputInfo) o;
            return this.inputSize.equals(that.inputSize)
                    && this.inputCropRect.equals(that.inputCropRect)
                    && (this.cameraInternal == null ? that.cameraInternal == null
                    : this.cameraInternal.equals(that.cameraInternal))
                    && this.rotationDegrees == that.rotationDegrees
                    && this.mirroring == that.mirroring;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field in declaration order; int
        // overflow simply wraps. A null camera adds 0, and mirroring adds 1231 for true or 1237
        // for false, the same values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= inputSize.hashCode();
        h *= 1000003;
        h ^= inputCropRect.hashCode();
        h *= 1000003;
        h ^= (cameraInternal == null) ? 0 : cameraInternal.hashCode();
        h *= 1000003;
        h ^= rotationDegrees;
        h *= 1000003;
        h ^= mirroring ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "CameraInputInfo{"
                + "inputSize=" + inputSize + ", "
                + "inputCropRect=" + inputCropRect + ", "
                + "cameraInternal=" + cameraInternal + ", "
                + "rotationDegrees=" + rotationDegrees + ", "
                + "mirroring=" + mirroring
                + "}";
    }
}
