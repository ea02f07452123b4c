/*
 * Holds one capture request: its capture configurations, capture mode, flash type and the
 * continuation that receives its result, with value equality and a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class CaptureRequest2 {
    public final ArrayList captureConfigs;
    public final int captureMode;
    public final int flashType;
    public final CancellableContinuationImpl result;

    public CaptureRequest2(ArrayList captureConfigs, int captureMode, int flashType, CancellableContinuationImpl result) {
        this.captureConfigs = captureConfigs;
        this.captureMode = captureMode;
        this.flashType = flashType;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureRequest2)) {
            return false;
        }
        CaptureRequest2 captureRequest2 = (CaptureRequest2) obj;
        // Configs compare by equals but result compares by reference, so two requests are equal
        // only when they share one continuation instance.
        return this.captureConfigs.equals(captureRequest2.captureConfigs) && this.captureMode == captureRequest2.captureMode && this.flashType == captureRequest2.flashType && this.result == captureRequest2.result;
    }

    @Override
    public final int hashCode() {
        // Folds configs, mode and flash type through combineHash with multiplier 31, then adds
        // result's own hashCode, so requests that are equal under equals hash alike.
        return this.result.hashCode() + StringFormatter.combineHash(this.flashType, StringFormatter.combineHash(this.captureMode, this.captureConfigs.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CaptureRequest(captureConfigs=" + this.captureConfigs + ", captureMode=" + this.captureMode + ", flashType=" + this.flashType + ", result=" + this.result + ")";
    }
}
