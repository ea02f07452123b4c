package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

/**
 * Kind 0: once the in-app message view has snapped above its place, slides it down into place while it
 * fades in, over the system's long animation time.
 */
public class FadeInListener extends AnimatorListenerAdapter {
    public final View view;
    public final Application application;
    public final byte kind;

    public FadeInListener(View view, Application application, byte kind) {
        this.view = view;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.animate().translationX(0.0F).translationY(0.0F).alpha(1.0F)
                .setDuration(application.getResources().getInteger(android.R.integer.config_longAnimTime))
                .setListener(null);
    }
}
