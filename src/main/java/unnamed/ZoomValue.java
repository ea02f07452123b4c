/*
 * Immutable camera zoom state: the current ratio, its min and max bounds, and the active intrinsic
 * ratio, with value equality over all four floats.
 */
package unnamed;

public final class ZoomValue {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;
    public final float activeIntrinsicZoomRatio;

    /**
     * Copies the other three ratios and replaces only the intrinsic one, passing 0 as flags.
     */
    public static ZoomValue withActiveIntrinsicZoomRatio(final ZoomValue zoomValue, final float ratio) {
        return new ZoomValue(zoomValue.zoomRatio, zoomValue.minZoomRatio, zoomValue.maxZoomRatio, ratio, 0);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZoomValue)) {
            return false;
        }
        final ZoomValue zoomValue = (ZoomValue)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.zoomRatio, zoomValue.zoomRatio) == 0 && Float.compare(this.minZoomRatio, zoomValue.minZoomRatio) == 0 && Float.compare(this.maxZoomRatio, zoomValue.maxZoomRatio) == 0 && Float.compare(this.activeIntrinsicZoomRatio, zoomValue.activeIntrinsicZoomRatio) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the four float hashes with a multiplier of 31, then multiplies by 31 once more
        // at the end.
        return (((Float.hashCode(this.zoomRatio) * 31 + Float.hashCode(this.minZoomRatio)) * 31 + Float.hashCode(this.maxZoomRatio)) * 31 + Float.hashCode(this.activeIntrinsicZoomRatio)) * 31;
    }

    @Override
    public final String toString() {
        // linearZoom always prints as null.
        return "ZoomValue(zoomRatio=" + this.zoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", activeIntrinsicZoomRatio=" + this.activeIntrinsicZoomRatio + ", linearZoom=" + null + ")";
    }

    public ZoomValue(final float zoomRatio, final float minZoomRatio, final float maxZoomRatio, final float activeIntrinsicZoomRatio, final int flags) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.activeIntrinsicZoomRatio = activeIntrinsicZoomRatio;
    }
}
