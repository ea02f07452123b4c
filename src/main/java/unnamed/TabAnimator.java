package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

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
        // A tab for each page of pageOrder (0 today, 1 profile, 2 statistics), titled by its page; a tap moves the
        // pager, whose highlighter marks the selected tab and slides the line under it.
        TabHighlighter highlighter = (TabHighlighter) pagerHolder;
        int[] titles = {R.string.you_tab_today, R.string.you_tab_profile, R.string.you_tab_stats};
        View[] tabs = {appBar.findViewById(R.id.tab_one), appBar.findViewById(R.id.tab_two), appBar.findViewById(R.id.tab_three)};
        TextViewCustom[] tabTitles = {appBar.findViewById(R.id.title_tab_one), appBar.findViewById(R.id.title_tab_two), appBar.findViewById(R.id.title_tab_three)};
        indicatorView = appBar.findViewById(R.id.titleToolbarContainer);
        ((LinearLayout) indicatorView).setWeightSum(pageOrder.size());
        ((LinearLayout) appBar.findViewById(R.id.linesContainer)).setWeightSum(pageOrder.size());
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i < pageOrder.size() ? View.VISIBLE : View.GONE);
            if (i < pageOrder.size()) tabTitles[i].setText(activity.getString(titles[(Integer) pageOrder.get(i)]));
            tabs[i].setOnClickListener(new PageTabClickListener(highlighter, (byte) i));
        }
        highlighter.normalColor = activity.getColor(R.color.dash_unselected_tab_text_color);
        highlighter.selectedColor = activity.getColor(R.color.dash_selected_tab_text_color);
        highlighter.setTabs(appBar.findViewById(R.id.line_one), appBar.findViewById(R.id.line_two), tabTitles[0], tabTitles[1], tabTitles[2]);
        highlighter.setPosition(currentPage);
        offsetListener = new AppBarFadeListener(this, (byte) 0);
        appBar.addOnOffsetChangedListener((AppBarFadeListener) offsetListener);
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
