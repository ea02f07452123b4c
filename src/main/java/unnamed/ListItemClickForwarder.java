/*
 * Item-click listener that passes each click on to an optional delegate. Then, when both weakly
 * held views are still reachable, it logs a codeless event for them through AppRatingHelper with
 * the stored session.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public final class ListItemClickForwarder implements AdapterView.OnItemClickListener {
    public AdapterView.OnItemClickListener delegate;
    public boolean enabled;
    public ClickEventParams session;
    public WeakReference viewRef;
    public WeakReference parentRef;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // A null view throws NullPointerException here, before the delegate is called.
        view.getClass();
        AdapterView.OnItemClickListener onItemClickListener = this.delegate;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapterView, view, i, j);
        }
        // Either reference may have been cleared; logging is then skipped, but the delegate has
        // already run.
        View view2 = (View) this.viewRef.get();
        AdapterView adapterView2 = (AdapterView) this.parentRef.get();
        if (view2 != null && adapterView2 != null) {
            AppRatingHelper.logCodelessEvent(this.session, view2, adapterView2);
        }
    }
}
