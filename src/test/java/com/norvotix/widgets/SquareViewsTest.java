/*
 * Each test measures a custom view with an exact width and an exact height and compares the size
 * the view chose with the expected square. Because both specs are EXACTLY, any difference from the
 * given size can only come from the view's own onMeasure.
 */
package com.norvotix.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import com.norvotix.widgets.battery.batteryImageView;
import com.norvotix.widgets.linearLayout.ProportionalLinearLayoutMax;
import com.norvotix.widgets.linearLayout.imageView.SquareImageView;
import com.norvotix.widgets.linearLayout.imageView.SquareImageViewMax;
import com.norvotix.widgets.relativeLayout.ProportionalRelativeLayoutMin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The views that force their own proportions, measured as a layout pass measures them. */
// The plain Application until the app's own Application class is in the build.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SquareViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String measure(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The result is joined as "WxH" so that a failing assertEquals prints both sides at once.
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void imageViewsTakeTheSmallerOrTheLargerSide() {
        // With 300 by 200, SquareImageView is expected to keep the smaller side (200), and
        // SquareImageViewMax the larger (300).
        assertEquals("200x200", measure(new SquareImageView(context), 300, 200));
        assertEquals("150x150", measure(new SquareImageView(context), 150, 400));
        assertEquals("300x300", measure(new SquareImageViewMax(context), 300, 200));
        assertEquals("400x400", measure(new SquareImageViewMax(context), 150, 400));
    }

    @Test
    public void layoutsBecomeSquares() {
        assertEquals("300x300", measure(new ProportionalLinearLayoutMax(context), 300, 200));
        assertEquals("200x200", measure(new ProportionalRelativeLayoutMin(context), 300, 200));
        // The Min layout takes the smaller side whether it is the width or the height: 120 by 500
        // gives 120.
        assertEquals("120x120", measure(new ProportionalRelativeLayoutMin(context), 120, 500));
        // a side of zero falls back to the other
        assertEquals("200x200", measure(new ProportionalRelativeLayoutMin(context), 0, 200));
    }

    @Test
    public void batteryIconIsFourFifthsOfTheHeight() {
        // A height of 100 is expected to give 80 by 80, so the 300 width plays no part in the
        // size.
        assertEquals("80x80", measure(new batteryImageView(context), 300, 100));
    }
}
