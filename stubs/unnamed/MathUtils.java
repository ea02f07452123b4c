// Stand-in for two renamed library classes under one name: the math helpers (clamp, lerp, a shared origin point)
// and the list auto-scroller's state (ListViewAutoScrollHelper) that ActionRunnable4 drives frame by frame.
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.widget.ListView;

public class MathUtils {
    public static final PointF DEFAULT_POINT = new PointF();

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float lerp(float start, float fraction, float end) {
        return start + (end - start) * fraction;
    }

    public final View view;
    public final ListView scroller;
    public final EnvelopeCurve envelope;
    public boolean running;
    public boolean firstFrame;
    public boolean sendCancel;
    // the way the list moves: positive down, negative up
    public int direction;

    public MathUtils(ListView list, EnvelopeCurve envelope) {
        this.view = list;
        this.scroller = list;
        this.envelope = envelope;
    }

    /** The scroll goes on while the list can still move in its direction. */
    public boolean isStillActive() {
        return direction != 0 && scroller.canScrollList(direction);
    }

    // The int between start and end at fraction (0: start, 1: end).
    public static int lerp(int start, float fraction, int end) {
        return (int) (start + fraction * (end - start));
    }
}
