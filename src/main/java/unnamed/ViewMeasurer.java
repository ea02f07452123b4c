/*
 * Measures a view with explicit MeasureSpec sizes and modes, and treats a GONE view as 0 by 0.
 * measureAtMost applies AT_MOST to both axes. The measured size is read before and after
 * measuring, around two Logger6.log calls.
 */
package unnamed;

import android.view.View;

public abstract class ViewMeasurer {

    public static void measureWithSpecs(View view, int width, int height, int widthMode, int heightMode) {
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        Logger6.log();
        // A GONE view is measured with size 0 in both specs but keeps the given modes. For
        // example, AT_MOST with width 300 becomes AT_MOST with width 0.
        if (view.getVisibility() == View.GONE) {
            width = 0;
            height = 0;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, widthMode);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, heightMode);
        view.measure(widthSpec, heightSpec);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        Logger6.log();
    }

    public static void measureAtMost(View view, int width, int height) {
        measureWithSpecs(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }
}
