// Stand-in for a camera metering region: its rectangle on the sensor.
package unnamed;

import android.graphics.Rect;

public final class ZoomRegion {
    public final Rect bounds;

    public ZoomRegion(Rect bounds) {
        this.bounds = bounds;
    }
}
