package unnamed;

import android.view.View;

/**
 * Posted on a screen's root view once it is created. Kind 1 (the onboarding paywall): once attached, the view asks
 * for the window insets again, so the screen is laid out inside the system bars.
 */
public final class ViewPostRunnable implements Runnable {
    public final View view;
    public final byte kind;

    public ViewPostRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.requestApplyInsets();
        }
    }
}
