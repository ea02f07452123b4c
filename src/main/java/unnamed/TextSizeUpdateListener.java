package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;

/**
 * Applies an animated value: kind 0 counts a circle progress view's number up (the text shows the
 * value), kind 2 moves the streak goal selector's track to the value's X, kind 3 sets an animated
 * view's height.
 */
public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public TextSizeUpdateListener(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        switch (kind) {
            case 0:
                ((TextView) target).setText(String.valueOf(value));
                return;
            case 2:
                StreakGoalSelectorView selector = (StreakGoalSelectorView) owner;
                if (selector.track != null) {
                    selector.track.setX(((Number) value).floatValue());
                }
                return;
            default:
                ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) target;
                params.height = ((Number) value).intValue();
                View view = ((SwipeDismissListener) owner).view;
                view.setLayoutParams(params);
        }
    }
}
