/*
 * Resizes the letter_container inside a layout as a square on each animation frame, interpolating
 * between startSize and endSize. The direction is decided per frame from the owner adapter's
 * enabled flag, so changing that flag mid-animation moves the size to the mirrored point of the
 * run. Either branch also makes the container and its parent visible when the container is
 * INVISIBLE.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.norvotix.languages.R;

public final class LetterContainerResizeAnimation extends Animation {
    public final LetterTileAdapter owner;
    public final LinearLayout parentLayout;
    public final boolean expanding;
    public final int startSize;
    public final int endSize;

    /**
     * Any nonzero expanding value counts as true.
     */
    public LetterContainerResizeAnimation(LetterTileAdapter owner, LinearLayout parentLayout, int startSize, int endSize, int expanding) {
        this.owner = owner;
        this.parentLayout = parentLayout;
        this.startSize = startSize;
        this.endSize = endSize;
        this.expanding = expanding != 0;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        boolean enabled = owner.enabled;
        int endSize = this.endSize;
        int startSize = this.startSize;
        boolean expanding = this.expanding;

        View parentLayout = this.parentLayout;
        // Grows toward endSize when the flag matches the owner's state, shrinks back otherwise.
        if (expanding == enabled) {
            View letterContainer = (LinearLayout) parentLayout.findViewById(R.id.letter_container);
            // For example, start 40, end 100 and time 0.25 give round(40 + 0.25 × 60) = 55; an
            // endSize below startSize makes this branch shrink.
            int newSize = Math.round(startSize + interpolatedTime * (endSize - (float) startSize));

            // The cast needs LinearLayout.LayoutParams on the container, otherwise it throws
            // ClassCastException; setLayoutParams requests a new layout with the size.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) letterContainer.getLayoutParams();
            layoutParams.width = newSize;
            layoutParams.height = newSize;
            letterContainer.setLayoutParams(layoutParams);

            // Only INVISIBLE is handled; a GONE container keeps being resized but stays hidden.
            if (letterContainer.getVisibility() == View.INVISIBLE) {
                letterContainer.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            View letterContainer = (LinearLayout) parentLayout.findViewById(R.id.letter_container);
            // The same inputs give round(40 + 0.75 × 60) = 85, so the size runs from endSize back
            // to startSize.
            int newSize = Math.round(startSize + (1.0f - interpolatedTime) * (endSize - (float) startSize));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) letterContainer.getLayoutParams();
            layoutParams.width = newSize;
            layoutParams.height = newSize;
            letterContainer.setLayoutParams(layoutParams);

            if (letterContainer.getVisibility() == View.INVISIBLE) {
                letterContainer.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
