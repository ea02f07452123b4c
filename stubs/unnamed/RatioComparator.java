// Stand-in for the camera library's aspect ratio comparator (CameraX CompareAspectRatiosByMappingAreaInFullFov)
// under its shrunk name: the preferred ratio first, then the ratios closest to the sensor's full ratio.
package unnamed;

import android.util.Rational;

import java.util.Comparator;

public class RatioComparator implements Comparator<Rational> {
    public final Rational preferred;
    public final Rational fullRatio;

    public RatioComparator(Rational preferred, Rational fullRatio) {
        this.preferred = preferred;
        this.fullRatio = fullRatio;
    }

    @Override
    public int compare(Rational a, Rational b) {
        if (a.equals(b)) return 0;
        if (a.equals(preferred)) return -1;
        if (b.equals(preferred)) return 1;
        double full = fullRatio == null ? 4.0 / 3.0 : fullRatio.doubleValue();
        return Double.compare(Math.abs(a.doubleValue() - full), Math.abs(b.doubleValue() - full));
    }
}
