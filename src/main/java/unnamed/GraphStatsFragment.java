/*
 * Shows a stats tab that draws a graph of daily results and a best-result line for one of four
 * modes chosen by appId. Loading runs only once the tab is visible and its view exists:
 * setMenuVisibility and onViewCreated both call loadStats. loadStats either builds zero-valued
 * placeholder days itself or starts a StreakDataTask whose listener wraps this fragment. Both
 * paths end in showResults, which binds the graph, hides the loading animation and fills the
 * description. Setting graphView there also stops later loadStats calls until a new view is
 * created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.graphPerformance.GraphView;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class GraphStatsFragment extends BaseFragment3 {

    public Context context;
    public View view;
    public GraphView graphView;
    public int appId;
    /**
     * Section count passed to the graph and to the task as its period; stays 5 unless the
     * arguments hold another value under "field".
     */
    public int sectionCount = 5;
    /**
     * Last visibility passed to setMenuVisibility, so onViewCreated can load at once when the tab
     * became visible before its view existed.
     */
    public boolean menuVisible;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.graph_stats_tab_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Times view setup as a performance trace, which is stopped at the end whether or not
        // loading began.
        final Trace fragment = PerformanceTracer.startTrace("graphStatsTab");
        super.onViewCreated(view, savedInstanceState);

        this.view = view;
        // Cleared so that loadStats, which proceeds only while graphView is null, runs again for a
        // newly created view.
        this.graphView = null;
        this.context = getContext();

        if (getArguments() != null) {
            appId = this.getArguments().getInt("AppID");
            sectionCount = this.getArguments().getInt("field", 5);
        }
        if (menuVisible) {
            loadStats();
        }
        fragment.stop();
    }

    public final void showResults(ArrayList<StatsEntry> data) {
        if (view != null) {
            graphView = view.findViewById(R.id.graphView);
            LinearLayout controllerContainer = view.findViewById(R.id.controllerContainer);

            graphView.setData(appId, data, controllerContainer, sectionCount);

            LottieAnimationView loader = view.findViewById(R.id.loadingLottie);
            if (loader != null) {
                if (loader.isAnimating()) {
                    loader.cancelAnimation();
                }
                loader.setVisibility(View.GONE);
            }

            LinearLayout descriptionContainer = view.findViewById(R.id.descriptionContainer);
            TextView itemsTxt = view.findViewById(R.id.itemsTxt);

            descriptionContainer.setVisibility(View.VISIBLE);

            // Slot 0 ends as the largest entry value, starting from 0, so null, empty or
            // all-negative data show 0; for example, values 3, 7 and 2 give 7.
            float[] rangeArea = new float[2];
            if (data != null) {
                for (StatsEntry dataItem : data) {
                    rangeArea[0] = Math.max(dataItem.value, rangeArea[0]);
                    rangeArea[1] = Math.max(0, rangeArea[1]);
                }
            }

            String textColorHex = AppUtils.getTextColorHex(getContext());

            // Modes 0 to 3 pick the matching best-result string with the number bold and in the
            // text color; any other appId leaves the text unchanged.
            switch (appId) {
                case 0: {
                    itemsTxt.setText(Html.fromHtml(context.getResources().getString(R.string.stats_best_result_letters, "<font color=" + textColorHex + "><b>" + AppUtils.formatNumber(rangeArea[0], true) + "</b></font>"), Html.FROM_HTML_MODE_LEGACY));
                }
                break;
                case 1: {
                    itemsTxt.setText(Html.fromHtml(context.getResources().getString(R.string.stats_best_result_rules, "<font color=" + textColorHex + "><b>" + AppUtils.formatNumber(rangeArea[0], true) + "</b></font>"), Html.FROM_HTML_MODE_LEGACY));
                }
                break;
                case 2: {
                    itemsTxt.setText(Html.fromHtml(context.getResources().getString(R.string.stats_best_result_words, "<font color=" + textColorHex + "><b>" + AppUtils.formatNumber(rangeArea[0], true) + "</b></font>"), Html.FROM_HTML_MODE_LEGACY));
                }
                break;
                case 3: {
                    itemsTxt.setText(Html.fromHtml(context.getResources().getString(R.string.stats_best_result_phrases, "<font color=" + textColorHex + "><b>" + AppUtils.formatNumber(rangeArea[0], true) + "</b></font>"), Html.FROM_HTML_MODE_LEGACY));
                }
                break;
            }
        }
    }

    public final void loadStats() {
        // view is null before onViewCreated, and showResults sets graphView, so this skips both
        // too-early calls and repeats after results are shown.
        if (view != null && graphView == null) {
            LinearLayout descriptionContainer = view.findViewById(R.id.descriptionContainer);
            // Hidden while loading and shown again in showResults; INVISIBLE keeps its space in
            // the layout.
            descriptionContainer.setVisibility(View.INVISIBLE);

            LottieAnimationView loader = view.findViewById(R.id.loadingLottie);
            if (loader != null) {
                loader.setAnimation(AppUtils.getLoadingAnimationFile(context));
                loader.playAnimation();
            }

            // When the host check fails, no task runs and a placeholder series is built here
            // instead.
            if (!AppUtils.isHostActive(context)) {
                AppUtils.currentTimeMillis();
                Locale locale = Locale.US;
                new SimpleDateFormat("yyyy-MM-dd", locale);
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                new WeakReference<>(context);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                // Empty entries for the days from ten days ago until today
                ArrayList<StatsEntry> entries = new ArrayList<>();
                // 864000000 ms is 10 × 86,400,000 ms, which is ten days back from now.
                String startDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(Long.valueOf(AppUtils.currentTimeMillis() - 864000000L));
                Date today = new Date();
                DateFormat endFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(today);
                // Adding zero days keeps the end date at today.
                calendar.add(Calendar.DATE, 0);
                ArrayList dateRanges = AppUtils.getDateRanges(startDate, endFormat.format(calendar.getTime()));
                for (int i = 0; i < dateRanges.size(); i++) {
                    Calendar dayCalendar = AppUtils.getCalendar();
                    // Each range adds its first Date, labelled with its day of month.
                    dayCalendar.setTime(((Date[]) dateRanges.get(i))[0]);
                    String dayLabel = AppUtils.formatNumber(dayCalendar.get(Calendar.DATE), true);
                    Date day = ((Date[]) dateRanges.get(i))[0];
                    entries.add(new StatsEntry(0, day, dayLabel));
                }

                // The last ten entries get a zero score
                for (int offset = 10; offset >= 1; offset--) {
                    int index = entries.size() - offset;
                    // With fewer than ten entries, the earlier offsets give negative indexes and
                    // are skipped; for example, 4 entries update indexes 0 to 3.
                    if (index >= 0) {
                        entries.get(index).value = 0;
                    }
                }
                showResults(entries);
                return;
            }

            // On the normal path the task gets the start time, a date format, a weak reference to
            // the context so it does not keep it alive, the mode and the period.
            StreakDataTask streakData = new StreakDataTask();
            streakData.startTime = AppUtils.currentTimeMillis();
            Locale locale = Locale.US;
            streakData.dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            streakData.contextRef = new WeakReference<>(context);
            streakData.mode = appId;
            streakData.period = sectionCount;
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The listener wraps this fragment; a holder is created only if the task has none, and
            // it is pointed at the listener before execution.
            CallbackAdapter3 listener = new CallbackAdapter3(this);
            ActionDispatcher4 callbackHolder = streakData.resultHolder;
            if (callbackHolder == null) {
                callbackHolder = new ActionDispatcher4((byte) 13);
                streakData.resultHolder = callbackHolder;
            }
            callbackHolder.target = listener;
            streakData.execute(new Void[0]);
        }
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        menuVisible = visible;
        if (visible) {
            loadStats();
        }
    }
}
