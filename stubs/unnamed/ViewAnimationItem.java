// Stand-in for core's ViewPropertyAnimatorCompat: the property animator of one view, held by a weak reference.
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewAnimationItem {
    public final WeakReference<View> viewRef;

    public ViewAnimationItem(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimationItem setDelay(long delay) {
        View view = viewRef.get();
        if (view != null) view.animate().setStartDelay(delay);
        return this;
    }

    /**
     * The platform animator listener is set directly, while core's class takes its own listener
     * interface and wraps it.
     */
    public ViewAnimationItem setListener(ViewAnimationListener listener) {
        View view = viewRef.get();
        if (view != null) view.animate().setListener(listener);
        return this;
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) view.animate().cancel();
    }
}
