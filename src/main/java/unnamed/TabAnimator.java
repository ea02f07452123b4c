package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

/**
 * The tab views of a screen's toolbar (kind 4 the review screen's: container, three tabs, their
 * titles and the line under them) and the app bar listener that fades them. The "you" screen makes
 * one from its app bar, pager and page order. release (and dispose) detach the listener.
 */
public class TabAnimator {
    public final byte kind;
    public Object appBar;
    public Object titleContainer;
    public Object firstTab, secondTab, thirdTab;
    public Object firstTitle, secondTitle, thirdTitle;
    public Object lineTwo;
    public Object offsetListener;
    public Object indicatorView;
    public Object pagerHolder;
    public ArrayList pageOrder;
    public int currentPage;
    // The actions that handler messages 1 to 4 run (HandlerCallback).
    public Object firstAction, secondAction, thirdAction, fourthAction;

    public TabAnimator(byte kind) {
        this.kind = kind;
    }

    // Kind 7: the work spec table of WorkRuntime's database, looked up by the work's id.
    public final java.util.HashMap<String, WorkSpecRecord> specs = new java.util.HashMap<>();

    public final WorkSpecRecord getSpec(String id) {
        synchronized (specs) {
            return specs.get(id);
        }
    }

    public TabAnimator(HostActivity activity, AppBarLayout appBar, Object pagerHolder, ArrayList pageOrder, int currentPage) {
        this.kind = 0;
        this.appBar = appBar;
        this.pagerHolder = pagerHolder;
        this.pageOrder = pageOrder;
        this.currentPage = currentPage;
    }

    public final void release() {
        if (appBar instanceof AppBarLayout && offsetListener instanceof AppBarLayout.OnOffsetChangedListener) {
            ((AppBarLayout) appBar).removeOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) offsetListener);
        }
        offsetListener = null;
        if (titleContainer instanceof View) ((View) titleContainer).setVisibility(View.GONE);
    }

    // The items that SynchronizedScheduler.updatePoolSize sizes its pool by, one core thread each.
    public final ArrayList items = new ArrayList();

    public final ArrayList getItems() {
        return items;
    }
}
