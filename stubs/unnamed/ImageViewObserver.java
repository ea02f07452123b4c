// Stand-in for Picasso's DeferredRequestCreator: waits until an ImageView has a size, then runs its callback.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import java.lang.ref.WeakReference;

public final class ImageViewObserver implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public final WeakReference viewRef;
    public Runnable callback;

    public ImageViewObserver(ImageView view, Runnable callback) {
        this.viewRef = new WeakReference(view);
        this.callback = callback;
        view.addOnAttachStateChangeListener(this);
        if (view.getWindowToken() != null) {
            onViewAttachedToWindow(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        ImageView view = (ImageView) viewRef.get();
        if (view == null) {
            return true;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (!observer.isAlive() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return true;
        }
        view.removeOnAttachStateChangeListener(this);
        observer.removeOnPreDrawListener(this);
        viewRef.clear();
        // Picasso would instead load its request into the view, resized to the view's measured
        // width and height; this stub only runs the given callback.
        if (callback != null) {
            callback.run();
        }
        return true;
    }
}
