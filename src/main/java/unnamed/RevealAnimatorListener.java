package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

/**
 * Second half of the favourite star's reveal: once the star has collapsed, it shows the new state
 * (activated when the item was just added) and opens again from the same corner.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final View host;
    public final ImageView revealView;
    public final boolean added;
    public final int centerX;
    public final int radius;

    public RevealAnimatorListener(View host, ImageView revealView, boolean added, int centerX, int radius) {
        this.host = host;
        this.revealView = revealView;
        this.added = added;
        this.centerX = centerX;
        this.radius = radius;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        revealView.setActivated(added);
        if (!revealView.isAttachedToWindow()) return;
        Animator open = ViewAnimationUtils.createCircularReveal(revealView, centerX, 0, 0.0F, radius);
        open.setDuration(300L);
        open.start();
    }
}
