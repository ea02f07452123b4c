/*
 * Reads a camera's auto-exposure compensation range and step from its characteristics at
 * construction, so later code can use them as plain fields. When the range is missing it falls
 * back to ExposureDefaults.DEFAULT_RANGE.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

import java.util.Objects;

public final class ExposureState {
    public final ExecutorScope controller;
    public final CaptureSettings settings;
    public final Range<Integer> exposureRange;
    public final Rational exposureStep;
    public final boolean hasCompensation;
    public AeExposureListener presenter;
    public ExposureUpdateSignal exposureCallback;
    public ExposureState(final CameraDescriptor camera, final ExecutorScope controller, final CaptureSettings settings) {
        this.controller = controller;
        this.settings = settings;
        final CameraInfoImpl metadata = (CameraInfoImpl) camera.metadata;
        Object range = ExposureDefaults.DEFAULT_RANGE;
        final Object value = metadata.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (value != null) {
            range = value;
        }
        this.exposureRange = (Range<Integer>) range;
        // Compensation counts as supported only when neither bound is zero: [-12, 12] gives true,
        // while [0, 0] or [0, 6] give false.
        this.hasCompensation = (!Integer.valueOf(0).equals(this.exposureRange.getUpper()) && !Integer.valueOf(0).equals(this.exposureRange.getLower()));
        Rational step;
        if (!this.hasCompensation) {
            step = Rational.ZERO;
        }
        else {
            // requireNonNull throws if the device reports a usable range but no step.
            step = Objects.requireNonNull((Rational) metadata.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP));
        }
        this.exposureStep = step;
    }
}
