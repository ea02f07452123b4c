/*
 * Immutable metadata item that pairs a capture frame rate with a temporal layer count; equality,
 * hashing and text all use both fields.
 */
package unnamed;

public final class VideoLayerConfig implements MetadataItem {

    public final float captureFrameRate;
    public final short temporalLayerCount;

    public VideoLayerConfig(int temporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        // Narrowed to short, so counts above 32767 wrap; for example, 40000 is stored as -25536.
        this.temporalLayerCount = (short) temporalLayerCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoLayerConfig.class != obj.getClass()) {
            return false;
        }
        VideoLayerConfig videoLayerConfig = (VideoLayerConfig) obj;
        // The frame rates are compared with exact float equality.
        return this.captureFrameRate == videoLayerConfig.captureFrameRate && this.temporalLayerCount == videoLayerConfig.temporalLayerCount;
    }

    public final int hashCode() {
        // 527 is 17 × 31; for rate 30.0 and count 2, this gives (Float.hashCode(30.0f) + 527) × 31
        // + 2.
        return ((Float.hashCode(this.captureFrameRate) + 527) * 31) + this.temporalLayerCount;
    }

    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + ((int) this.temporalLayerCount);
    }
}
