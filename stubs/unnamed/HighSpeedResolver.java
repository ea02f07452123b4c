// Stand-in for the camera library's high-speed (constrained high-speed) session resolver: the sizes the camera records
// at high speed, and the sizes every one of several configs can take.
package unnamed;

import android.util.Range;
import android.util.Size;
import java.util.ArrayList;
import java.util.List;

public class HighSpeedResolver {
    public static final Range FRAME_RATE_RANGE = new Range(120, 240);
    public final SupportedSizes supportedSizes = new SupportedSizes();

    // The sizes found in every list, in the first list's order.
    public static Iterable commonSizes(List sizeLists) {
        ArrayList common = new ArrayList();
        if (sizeLists.isEmpty()) {
            return common;
        }
        common.addAll((List) sizeLists.get(0));
        for (Object sizes : sizeLists) {
            common.retainAll((List) sizes);
        }
        return common;
    }

    // The high-speed sizes, worked out once; without a camera none are known.
    public static class SupportedSizes {
        public List<Size> value;

        public synchronized List<Size> getValue() {
            if (value == null) {
                value = new ArrayList<>();
            }
            return value;
        }
    }
}
