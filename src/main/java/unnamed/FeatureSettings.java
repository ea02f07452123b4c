/*
 * Holds one immutable set of camera feature choices, covering mode, bit depth, stabilization, HDR,
 * high speed, feature-combo flags and the target FPS range. equals and hashCode both use all ten
 * fields, so two instances built from the same values compare equal and hash alike.
 * copyWithFeatureQuery builds a variant that changes only the combo-query flag and possibly the
 * FPS range.
 */
package unnamed;

import android.util.Range;

public final class FeatureSettings {
    public final int cameraMode;
    public final byte requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final VideoStabilization videoStabilization;
    public final boolean isUltraHdrOn;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    public FeatureSettings(int n, int n2, boolean bl, VideoStabilization videoStabilization, boolean bl2, boolean bl3, boolean bl4, boolean bl5, Range range, boolean bl6) {
        this.cameraMode = n;
        // Narrowed to a byte, so depths above 127 wrap. For example, 200 is stored as -56, and
        // equals and hashCode see the wrapped value.
        this.requiredMaxBitDepth = (byte)n2;
        this.hasVideoCapture = bl;
        this.videoStabilization = videoStabilization;
        this.isUltraHdrOn = bl2;
        this.isHighSpeedOn = bl3;
        this.isFeatureComboInvocation = bl4;
        this.requiresFeatureComboQuery = bl5;
        this.targetFpsRange = range;
        this.isStrictFpsRequired = bl6;
    }

    /**
     * Only requiresFeatureComboQuery and targetFpsRange can differ from the source, and other bits
     * of mask are ignored. For example, mask 0x100 keeps the old range and mask 0 takes the range
     * argument.
     */
    public static FeatureSettings copyWithFeatureQuery(FeatureSettings featureSettings, boolean requiresQuery, Range range, int mask) {
        // Bit 0x100 keeps the current target FPS range.
        Range fpsRange = (mask & 0x100) != 0 ? featureSettings.targetFpsRange : range;
        return new FeatureSettings(featureSettings.cameraMode, featureSettings.requiredMaxBitDepth, featureSettings.hasVideoCapture,
                featureSettings.videoStabilization, featureSettings.isUltraHdrOn, featureSettings.isHighSpeedOn,
                featureSettings.isFeatureComboInvocation, requiresQuery, fpsRange, featureSettings.isStrictFpsRequired);
    }

    @Override
    public final String toString() {
        // startDescription supplies the opening fields, and the rest are appended in declaration
        // order in name=value form.
        return CommonUtils.startDescription(this.cameraMode, this.requiredMaxBitDepth, "FeatureSettings(cameraMode=", ", requiredMaxBitDepth=", ", hasVideoCapture=").append(this.hasVideoCapture)
                .append(", videoStabilization=").append(this.videoStabilization).append(", isUltraHdrOn=").append(this.isUltraHdrOn)
                .append(", isHighSpeedOn=").append(this.isHighSpeedOn).append(", isFeatureComboInvocation=").append(this.isFeatureComboInvocation)
                .append(", requiresFeatureComboQuery=").append(this.requiresFeatureComboQuery).append(", targetFpsRange=").append(this.targetFpsRange)
                .append(", isStrictFpsRequired=").append(this.isStrictFpsRequired).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, in declaration order.
        // targetFpsRange and videoStabilization are dereferenced, so a null in either makes
        // hashCode throw.
        int n = Integer.hashCode(this.cameraMode) * 31;
        int n2 = CommonUtils.addHash(this.requiredMaxBitDepth, n, 31);
        int n3 = (Boolean.hashCode(this.hasVideoCapture) + n2) * 31;
        int n4 = (this.videoStabilization.hashCode() + n3) * 31;
        int n5 = (Boolean.hashCode(this.isUltraHdrOn) + n4) * 31;
        int n6 = (Boolean.hashCode(this.isHighSpeedOn) + n5) * 31;
        int n7 = (Boolean.hashCode(this.isFeatureComboInvocation) + n6) * 31;
        int n8 = (Boolean.hashCode(this.requiresFeatureComboQuery) + n7) * 31;
        int n9 = (this.targetFpsRange.hashCode() + n8) * 31;
        return Boolean.hashCode(this.isStrictFpsRequired) + n9;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Subclasses count as FeatureSettings here; since the class is final, only exact instances
        // match.
        if (!(object instanceof FeatureSettings)) {
            return false;
        }
        FeatureSettings featureSettings = (FeatureSettings)object;
        if (this.cameraMode != featureSettings.cameraMode) {
            return false;
        }
        if (this.requiredMaxBitDepth != featureSettings.requiredMaxBitDepth) {
            return false;
        }
        if (this.hasVideoCapture != featureSettings.hasVideoCapture) {
            return false;
        }
        // Compared by reference, so two distinct but equal-valued stabilization objects make the
        // settings unequal.
        if (this.videoStabilization != featureSettings.videoStabilization) {
            return false;
        }
        if (this.isUltraHdrOn != featureSettings.isUltraHdrOn) {
            return false;
        }
        if (this.isHighSpeedOn != featureSettings.isHighSpeedOn) {
            return false;
        }
        if (this.isFeatureComboInvocation != featureSettings.isFeatureComboInvocation) {
            return false;
        }
        if (this.requiresFeatureComboQuery != featureSettings.requiresFeatureComboQuery) {
            return false;
        }
        // Range equality is by value, and a null range on this side throws.
        if (!this.targetFpsRange.equals(featureSettings.targetFpsRange)) {
            return false;
        }
        return this.isStrictFpsRequired == featureSettings.isStrictFpsRequired;
    }
}
