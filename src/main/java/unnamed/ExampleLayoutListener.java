/*
 * Runs once after a layout pass: it unregisters itself, reads where the example text's first line
 * starts and ends, and turns those points into left margins, so the left image ends where the line
 * starts and the right image begins where it ends.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Once the learn-words page is laid out, puts the example's two marker images at the left and
 * right edges of the example text.
 */
public final class ExampleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RulesLearnWordsFragment fragment;
    public final View rightImage, leftImage;
    public final TextView exampleText;

    public ExampleLayoutListener(RulesLearnWordsFragment fragment, View rightImage, TextView exampleText, View leftImage) {
        this.fragment = fragment;
        this.rightImage = rightImage;
        this.exampleText = exampleText;
        this.leftImage = leftImage;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first keeps it to one run, so the layout that the new margins cause does
        // not call it again.
        rightImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.getContext() == null || exampleText.getLayout() == null) {
            return;
        }
        // Line bounds are relative to the text view; adding getLeft gives the parent's x, e.g. 20
        // + round(35.4) = 55.
        int left = exampleText.getLeft() + Math.round(exampleText.getLayout().getLineLeft(0));
        int right = exampleText.getLeft() + Math.round(exampleText.getLayout().getLineRight(0));
        place(leftImage, left - leftImage.getWidth());
        place(rightImage, right);
    }

    public static void place(View image, int x) {
        if (image != null && image.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
            // A negative x is clamped to 0, so the image stays inside the parent's left edge.
            params.setMargins(Math.max(0, x), params.topMargin, 0, params.bottomMargin);
            image.setLayoutParams(params);
        }
    }
}
