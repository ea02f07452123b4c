/*
 * Runs an action once, just before the next draw of a view, then removes itself as both the
 * pre-draw and the attach-state listener. If the view detaches first, it unregisters without
 * running the action. It keeps the observer it registered with and refreshes that observer on each
 * attach, since a view's ViewTreeObserver can change then. Removal uses the stored observer while
 * it is alive and the view's current observer otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;
    public ViewTreeObserver observer;

    public OnPreDrawOnceListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void add(View view, Runnable runnable) {
        if (view != null) {
            OnPreDrawOnceListener once = new OnPreDrawOnceListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(once);
            view.addOnAttachStateChangeListener(once);
            return;
        }
        // A null view is reported through Logger2.fail, and no listener is registered.
        Logger2.fail("view == null");
    }


    @Override
    public final boolean onPreDraw() {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets this draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
