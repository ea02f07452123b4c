package unnamed;

import com.norvotix.widgets.circleProgress.CircleProgressView;

/**
 * The progress circle's sweep animation: AnimatorUpdateHandler kind 3 draws its view's circle up to
 * the animated angle.
 */
public class CircleProgressAnimation {
    public final CircleProgressView view;

    public CircleProgressAnimation(CircleProgressView view) {
        this.view = view;
    }
}
