package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A view's delayed step, by kind: 0 the letter dimmed while its sound played is shown fully again,
 * 1 the offer card fades in before its first draw, 2 a pairs card pops in (its turn in the
 * deal), 3 the dashboard's warning slides up from the bottom, 4 the goal selector's animated item
 * stops after its short play.
 */
public final class DelayedViewAction implements Runnable {
    public final Object owner;
    public final View view;
    public final byte kind;

    public DelayedViewAction(View view, byte kind) {
        this(null, view, kind);
    }

    public DelayedViewAction(Object owner, View view, byte kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                view.setAlpha(1f);
                return;
            case 1:
                view.animate().alpha(1f).setDuration(300L).start();
                return;
            case 2:
                view.setAlpha(0f);
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
                view.setVisibility(View.VISIBLE);
                view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200L).start();
                return;
            case 3:
                view.setTranslationY(view.getHeight());
                view.animate().translationY(0f).setDuration(300L).start();
                return;
            case 4:
                if (view instanceof LottieAnimationView) {
                    ((LottieAnimationView) view).pauseAnimation();
                }
                return;
            default:
        }
    }
}
