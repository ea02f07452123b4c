/*
 * Insets animation callback that offsets a view by how far it moved on screen during the
 * animation, then eases that offset while a matching animation runs. onStart records the starting
 * screen Y, and onEnd measures the new Y and applies the difference. onProgress drives the
 * translation from the fraction of the first running animation whose type mask has bit 8.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ViewTranslationCallback extends AlignmentBase {

    public final int[] location;
    public final View view;
    public int translationY, initialY;

    public ViewTranslationCallback(View view) {
        super((byte) 17, false);
        this.location = new int[2];
        this.view = view;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        // Clears any earlier offset so onStart measures the untranslated position.
        view.setTranslationY(0);
    }

    @Override
    public final void onStart(InsetsAnimation animation) {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        initialY = location[1];
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List runningAnimations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
            // type mask bit 8 marks the animation this view follows
            if ((animation.impl.getTypeMask() & 8) != 0) {
                View view = this.view;
                float translation = MathUtils.lerp(translationY, animation.impl.getInterpolatedFraction(), 0);
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public final TaggedHolder onEnd(InsetsAnimation animation, TaggedHolder insets) {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        // Example: started at y 500, now at 200, so translationY becomes 300 and the view appears
        // at its old spot.
        translationY = initialY - location[1];
        view.setTranslationY(translationY);
        return insets;
    }
}
