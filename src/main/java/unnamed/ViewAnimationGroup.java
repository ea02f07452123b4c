/*
 * Groups view animation items so they start and cancel together, with `started` making a repeated
 * start or cancel do nothing. The no-argument constructor begins stopped with an empty list; the
 * two-argument one begins marked as started.
 */
package unnamed;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public final class ViewAnimationGroup {
    public final Object items;
    public boolean started;
    public Object interpolator;
    public long delay;
    public Object random;
    public Object listener;

    public ViewAnimationGroup() {
        delay = -1;
        listener = new ViewAnimationListener(this);
        items = new ArrayList<>();
    }

    public ViewAnimationGroup(ItemSource items, ItemOptions interpolator) {
        random = new Random();
        started = true;
        this.items = items;
        this.interpolator = interpolator;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewAnimationItem item : (ArrayList<ViewAnimationItem>) items) {
            // A negative delay, such as the constructor's -1, leaves each item's own delay
            // unchanged.
            if (delay >= 0) {
                item.setDelay(delay);
            }
            BaseInterpolator baseInterpolator = (BaseInterpolator) interpolator;
            // The interpolator reaches only views still held by their reference; cleared views are
            // skipped.
            if (baseInterpolator != null) {
                View view = item.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(baseInterpolator);
                }
            }
            if ((ViewAnimationCallback) random != null) {
                item.setListener((ViewAnimationListener) listener);
            }
            View view = item.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        started = true;
    }

    public void cancel() {
        if (!started) {
            return;
        }
        // Cancels every item and marks the group stopped, so a later start can run again.
        for (ViewAnimationItem item : (ArrayList<ViewAnimationItem>) items) {
            item.cancel();
        }
        started = false;
    }
}
