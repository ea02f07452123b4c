/*
 * Runs a wrapped click listener and then logs a codeless event for two views it holds only weakly.
 * Any throwable is reported to CrashReporter instead of escaping onClick.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Click listener that calls an existing click listener and then reports
 * the click for two weakly referenced views.
 */
public final class WeakClickListener implements View.OnClickListener {
    public View.OnClickListener delegate;
    public boolean enabled;
    public WeakReference<View> firstViewRef;
    public WeakReference<View> secondViewRef;
    public ClickEventParams tracker;

    @Override
    public final void onClick(View v) {
        // Once this listener appears in CrashReporter.reportedObjects, clicks are ignored, and the
        // wrapped listener is not called either.
        if (CrashReporter.reportedObjects.contains(this)) {
            return;
        }
        try {
            if (!CrashReporter.reportedObjects.contains(this)) {
                try {
                    View.OnClickListener delegate = this.delegate;
                    if (delegate != null) {
                        delegate.onClick(v);
                    }
                    // The weak references do not keep the views alive. If either view has been
                    // collected, the click still reaches the delegate but no event is logged.
                    View views = this.firstViewRef.get();
                    View recycler = this.secondViewRef.get();
                    if (views != null && recycler != null) {
                        AppRatingHelper.logCodelessEvent(this.tracker, views, recycler);
                    }
                }
                catch (Throwable t) {
                    CrashReporter.report(this, t);
                }
            }
        }
        catch (Throwable needed) {
            CrashReporter.report(this, needed);
        }
    }
}
