/*
 * Maps the vertical scroll offset to a 0 to 1 fraction of the header's height and paints both the
 * header and the background view with the colour that ArgbEvaluator blends between colorFrom and
 * colorTo at that fraction.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.view.View;
import androidx.core.widget.NestedScrollView;

// Fades the streak header's shield colour into the app background as the calendar scrolls: fully
// faded once the scroll reaches the header's height.
public final class HeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final StreakCalendarFragment fragment;
    public final View header;
    public final ArgbEvaluator evaluator;
    public final int colorFrom;
    public final int colorTo;
    public final View background;

    public HeaderScrollListener(StreakCalendarFragment fragment, View header, ArgbEvaluator evaluator, int colorFrom, int colorTo, View background) {
        this.fragment = fragment;
        this.header = header;
        this.evaluator = evaluator;
        this.colorFrom = colorFrom;
        this.colorTo = colorTo;
        this.background = background;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The floor of 1 keeps the division defined before the header is laid out (height 0); in
        // that case any scroll above 0 gives fraction 1.
        int height = Math.max(1, header.getHeight());
        // Example: with a 200 px header, scrollY 50 gives 0.25 and scrollY 300 clamps to 1.
        float fraction = Math.min(1f, Math.max(0f, scrollY / (float) height));
        int color = (Integer) evaluator.evaluate(fraction, colorFrom, colorTo);
        header.setBackgroundColor(color);
        background.setBackgroundColor(color);
    }
}
