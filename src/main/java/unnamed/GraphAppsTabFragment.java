/*
 * Hosts a statistics tab whose non-swipeable ViewPager2 shows day, week and month pages for one
 * app id. setMenuVisibility can arrive before or after onViewCreated, so both call setupPager. The
 * guards in setupPager let the later of the two build the pager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

/**
 * The pager is built lazily, once per view, and only after the view exists and the fragment has
 * been made visible.
 */
public class GraphAppsTabFragment extends BaseFragment3 {

    public BaseActivity host;
    public View rootView;
    public TabHighlighter pagerController;
    public int appId;
    public boolean menuVisible;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.graph_apps_tab_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace covers the whole view setup, including a pager build when the fragment is
        // already visible.
        Trace trace = PerformanceTracer.startTrace("graphAppsTab");
        super.onViewCreated(view, savedInstanceState);
        host = getActivity();
        rootView = view;
        // Clearing the controller lets setupPager build a fresh pager for a recreated view; a
        // controller left from an earlier view would block it.
        pagerController = null;

        if (getArguments() != null) {
            // Without arguments appId keeps its current value, 0 on a new instance.
            appId = getArguments().getInt("AppID");
        }

        if (menuVisible) {
            setupPager();
        }

        trace.stop();
    }

    public final void setupPager() {
        if (host != null && rootView != null && pagerController == null) {
            final ViewPager2 fragmentPager = rootView.findViewById(R.id.graphViewPager);
            // Swiping is disabled, so pages change only through code such as the tab controller.
            fragmentPager.setUserInputEnabled(false);
            fragmentPager.setAdapter(new GraphPagerAdapter(getChildFragmentManager(), appId, getViewLifecycleOwner().getLifecycle()));
            pagerController = new TabHighlighter(fragmentPager);

            new TypedDispatcher(host, rootView, pagerController, 2, 0, 3,
                    host.getResources().getString(R.string.stats_tab_day_title),
                    host.getResources().getString(R.string.stats_tab_week_title),
                    host.getResources().getString(R.string.stats_tab_month_title));

            // The pager's first child may not exist yet; the layout listener is attached only when
            // it does.
            View child = fragmentPager.getChildAt(0);
            if (child != null) {
                child.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(child, fragmentPager, (byte) 11));
            }
        }
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;

        if (menuVisible) {
            setupPager();
        }
    }
}
