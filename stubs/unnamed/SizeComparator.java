// Stand-in for the camera library's size comparator (CameraX CompareSizesByArea) under its shrunk name: orders
// sizes by area, largest first when reversed.
package unnamed;

import android.util.Size;

import java.util.Comparator;

public class SizeComparator implements Comparator<Size> {
    public final boolean reverse;

    public SizeComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Size a, Size b) {
        int result = Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        return reverse ? -result : result;
    }
}
