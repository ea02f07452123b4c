/*
 * Charts a list of DataPoint records as a row of columns, each holding three bar heights and the
 * y-values of a time line through its previous, current and next point. setData stores the list
 * and prepareDataPoints collapses long empty runs and pads short lists. setUpGraph then builds the
 * GraphItems and the adapter once onSizeChanged has supplied a width. updateVisibleRange, which
 * the pinch handler also calls, rescales the items against the maxima of the current window.
 * dataPoints, graphItems, visibleRange, maxValues and itemsPerScreen are shared across all of
 * these steps.
 */
package com.norvotix.widgets.graph;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.shared.data.stats.graph.model.DataPoint;
import core.shared.util.DateUtils;
import core.shared.ui.graph.GraphAdapter;
import core.shared.ui.graph.GraphAdapterListener;
import core.shared.ui.graph.GraphItem;
import core.shared.ui.graph.GraphScrollListener;
import core.shared.ui.graph.GraphTouchListener;
import core.shared.ui.graph.HideControlsRunnable;
import core.shared.ui.graph.ShowControlsRunnable;
import core.shared.ui.graph.ZoomInClickListener;
import core.shared.ui.graph.ZoomOutClickListener;

import com.norvotix.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GraphView extends RecyclerView {
    public GraphAdapter adapter;
    public ArrayList<DataPoint> dataPoints = new ArrayList<>();
    public ArrayList<GraphItem> graphItems = new ArrayList<>();
    public int viewWidth = 0;
    public int viewHeight = 0;
    public ScaleGestureDetector scaleDetector;
    public boolean isReady = false;
    /**
     * Base column width at zoom 1; onSizeChanged divides the view width by it, and the pinch
     * handler scales it by zoomScale.
     */
    public int itemWidth = getResources().getDimensionPixelSize(R.dimen.graph_item_width);
    /**
     * Stays 10 until a width is known; it sets the padding target in prepareDataPoints and the
     * fallback window in getVisibleRange.
     */
    public int itemsPerScreen = 10;
    public boolean isCompact;
    /**
     * Maxima of primary, secondary, tertiary and time from the last rebuild; updateVisibleRange
     * skips rebuilding when new maxima equal these.
     */
    public float[] maxValues = new float[4];
    /**
     * Last window as [from, to) into dataPoints; both zero means none stored yet, so
     * getVisibleRange starts from the last screenful.
     */
    public int[] visibleRange = new int[2];
    public int calendarField;
    public int selectedIndex = -1;
    public LinearLayout controls;
    public Handler hideHandler;
    public Runnable hideRunnable;

    public float zoomScale = 1.0f;
    public float minZoom = getResources().getInteger(R.integer.tablete) == 1 ? 0.5f : 0.7f;
    public float maxZoom = 2.0f;

    public GraphView(Context context) {
        super(context);
        initialize(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Nothing happens until both sizes are positive; viewHeight comes from initialize, but
     * viewWidth only from onSizeChanged, so this may first run there. Items are first scaled to
     * the whole list's maxima, with columns viewWidth / itemsPerScreen wide (1080 / 10 gives 108
     * px).
     */
    private void setUpGraph(Context c) {
        if (viewWidth > 0 && viewHeight > 0) {
            float[] max = computeMaxValues(0, dataPoints.size());
            graphItems.clear();
            buildGraphItems(max, 0, dataPoints.size());
            if (!graphItems.isEmpty()) {
                int _itemWidth = viewWidth / itemsPerScreen;
                adapter = new GraphAdapter(c, this, graphItems, calendarField, _itemWidth, viewWidth, isCompact);
                setAdapter(adapter);
                h(adapter.getItemCount() - 1);
                // Guarded so that calling setData again does not add a second scroll listener.
                if (!isReady) {
                    a(new GraphScrollListener(this));
                }
                updateVisibleRange();
                adapter.setListener(new GraphAdapterListener(this));
                isReady = true;
            }
        }
    }

    /**
     * Faded controls (alpha below 1) fade in over 300 ms with HideControlsRunnable posted 3 s
     * later; fully shown controls get any pending task removed and ShowControlsRunnable posted 3 s
     * later. The no-argument Handler binds to the calling thread's looper.
     */
    public final void showControls() {
        if (controls != null) {
            if(controls.getAlpha() < 1.0f){
                controls.animate().alpha(1.0f).setDuration(300).start();
                hideHandler = new Handler();
                hideRunnable = new HideControlsRunnable(this);
                hideHandler.postDelayed(hideRunnable, 3000);
            } else {
                if (hideHandler != null && hideRunnable != null) {
                    hideHandler.removeCallbacks(hideRunnable);
                }
                hideHandler = new Handler();
                hideRunnable = new ShowControlsRunnable(this);
                hideHandler.postDelayed(hideRunnable, 3000);
            }
        }
    }

    /**
     * The first pass drops empty points before the first kept point and shrinks each run of four
     * or more empty points to its first, its second relabelled "...", and its last; 5,0,0,0,0,0,7
     * becomes 5,0,...,0,7. The second pass pads lists shorter than itemsPerScreen.
     */
    public final void prepareDataPoints(){

        if (dataPoints != null) {
            //work on a copy of the original dataPoints
            ArrayList<DataPoint> olds = new ArrayList<>(dataPoints);

            if (!olds.isEmpty()) {
                // dataPoints is the list object given to setData, so clearing and refilling it
                // changes the caller's list in place.
                dataPoints.clear();

                int emptyStartPoint = -1, emptyItems = 0;
                boolean hasData = false;

                for (int i = 0; i < olds.size(); i++) {

                    if (hasData && !hasValues(olds.get(i))) {
                        if (emptyStartPoint == -1) {
                            emptyStartPoint = i;
                        }

                        emptyItems++;
                    }

                    // A point with values, or the final point, closes the pending run; if every
                    // point is empty, only the final one is kept.
                    if (hasValues(olds.get(i)) || i == (olds.size() - 1)) {

                        if (emptyItems >= 4) {
                            dataPoints.add(olds.get(emptyStartPoint));
                            dataPoints.add(olds.get(emptyStartPoint + 1));

                            // The label is set on the shared DataPoint object itself;
                            // buildGraphItems treats a label containing "..." as a gap.
                            dataPoints.get(dataPoints.size() - 1).setLabel("...");

                            dataPoints.add(olds.get(emptyStartPoint + emptyItems - 1));

                            // When the run reaches the final point, the point just added is
                            // olds[i] itself, and the label check keeps it from being added twice.
                            if(!dataPoints.get(dataPoints.size() - 1).label.equalsIgnoreCase(olds.get(i).label)) {
                                dataPoints.add(olds.get(i));
                            }
                        } else if (emptyItems > 0) {
                            for (int self = emptyStartPoint; self < emptyStartPoint + emptyItems; self++) {
                                dataPoints.add(olds.get(self));
                            }

                            // For 5,0,0 with i = 2 the run covers indexes 1 and 2, so 1 + 2 - 1
                            // equals i and olds[i] is not added again.
                            if ((emptyStartPoint + emptyItems - 1) != i) {
                                dataPoints.add(olds.get(i));
                            }

                        } else {
                            dataPoints.add(olds.get(i));
                        }

                        emptyStartPoint = -1;
                        emptyItems = 0;
                    }

                    if (!dataPoints.isEmpty()) {
                        hasData = true;
                    }
                }
            }
        }

        // With 3 daily points and itemsPerScreen 10, the start moves 7 days before the first
        // point's date, at midnight, and the end is one day before that date; each returned range
        // becomes a zero-valued point. An empty list pads backward from now.
        if(dataPoints == null || dataPoints.size() < itemsPerScreen) {
            if (dataPoints == null) {
                dataPoints = new ArrayList<>();
            }

            ArrayList<DataPoint> olds = new ArrayList<>(dataPoints);
            Date last = olds.isEmpty() ? new Date() : olds.get(0).date;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Calendar lastCalendar = Calendar.getInstance(Locale.getDefault());
            Calendar startCalendar = Calendar.getInstance(Locale.getDefault());

            startCalendar.setTime(last);

            startCalendar.add(calendarField, olds.size() - itemsPerScreen);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);

            lastCalendar.setTime(last);
            lastCalendar.add(calendarField, -1);

            String startDate = format.format(startCalendar.getTime());
            String toDate = format.format(lastCalendar.getTime());
            List<Date[]> dates;

            switch (calendarField) {
                case Calendar.DAY_OF_MONTH: {
                    dates = DateUtils.getDayRanges(startDate, toDate);
                    break;
                }

                case Calendar.WEEK_OF_MONTH: {
                    dates = DateUtils.getWeekRanges(startCalendar);
                    break;
                }

                default: {
                    dates = DateUtils.getMonthRanges(startDate, toDate);
                    break;
                }
            }

            dataPoints.clear();

            for (Date[] d : dates) {
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                cal.setTime(d[0]);

                // Calendar.MONTH counts from 0, so 1 is added to label January as 1.
                String subtitle = String.valueOf(calendarField == Calendar.MONTH ? cal.get(Calendar.MONTH) + 1 : cal.get(calendarField));

                DataPoint dp = new DataPoint(0, 0, 0, 0, d[0], subtitle);

                dataPoints.add(dp);
            }

            // Re-adding olds after clearing puts the padding before the original points.
            dataPoints.addAll(olds);
        }
    }

    /**
     * Fixes viewHeight from a resource so setUpGraph's size check can pass before layout, and
     * disables item animations.
     */
    public final void initialize(Context c) {
        isCompact = DateUtils.isCompact(c, DateUtils.getSelectedId(c));
        viewHeight = getResources().getDimensionPixelSize(R.dimen.graph_height);
        setLayoutManager(new SpeedyLinearLayoutManager(getContext(), HORIZONTAL, false));
        setItemAnimator(null);
    }

    /**
     * Points are prepared before setUpGraph reads them; if no width is known yet, onSizeChanged
     * finishes the setup. controlChange must not be null, since it is searched for the zoom
     * buttons directly.
     */
    public void setData(ArrayList<DataPoint> o, LinearLayout controlChange, int calendarField) {

        dataPoints = o;
        controls = controlChange;
        this.calendarField = calendarField;

        prepareDataPoints();

        setUpGraph(getContext());

        showControls();

        LinearLayout zoomInBtn = controlChange.findViewById(R.id.zoomInBtn);
        LinearLayout zoomOutBtn = controlChange.findViewById(R.id.zoomOutBtn);

        if(zoomInBtn != null){
            zoomInBtn.setOnClickListener(new ZoomInClickListener(this));
        }

        if(zoomOutBtn != null){
            zoomOutBtn.setOnClickListener(new ZoomOutClickListener(this));
        }

        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomScaleListener());
        setOnTouchListener(new GraphTouchListener(this));
    }

    /**
     * Bar height is count / max times the drawable height (viewHeight minus both paddings): with
     * viewHeight 300, paddings 20 and 40, and 5 of 10, the bar is 120 px. Time maps to drawable ×
     * (1 − time/max) + top padding, so time 0 lands on the baseline at 260.
     */
    public final void buildGraphItems(float[] max, int visibleFrom, int visibleTo) {
        int edgePadding = getResources().getDimensionPixelSize(R.dimen.graph_height_top);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.graph_height_bottom);

        float _viewHeight = viewHeight - (edgePadding + bottomPadding);
        float bottom = viewHeight - bottomPadding;

        for (int index = visibleFrom; index < visibleTo; index++) {
            // At either end the point itself stands in for the missing neighbour.
            DataPoint _previous = index - 1 >= 0 ? dataPoints.get(index - 1) : dataPoints.get(index);
            DataPoint _item = dataPoints.get(index);
            DataPoint _next = index + 1 < dataPoints.size() ? dataPoints.get(index + 1) : dataPoints.get(index);

            float deaths = _item.primaryCount / max[0];
            float recovered = _item.secondaryCount / max[1];
            float infected = _item.tertiaryCount / max[2];

            float _previousValue = max[3] > 0 ? _previous.time / max[3] : 0;
            float time = max[3] > 0 ? _item.time / max[3] : 0;
            float _nextValue = max[3] > 0 ? _next.time / max[3] : 0;

            int d = (int) (deaths * _viewHeight);
            int r = (int) (recovered * _viewHeight);
            int i = (int) (infected * _viewHeight);
            int[] t = new int[3];
            float tPrevious = ((_viewHeight * (1.0f - _previousValue)) + edgePadding);
            float tCurrent = ((_viewHeight * (1.0f - time)) + edgePadding);
            float tNext = ((_viewHeight * (1.0f - _nextValue)) + edgePadding);

            boolean previousGap = !(_previous.label.contains("..."));
            boolean nextGap = !(_next.label.contains("..."));

            // -1 marks no neighbour at the ends or a "..." current point; viewHeight drops the
            // line to the bottom beside a "..." neighbour, where the current value becomes the
            // baseline.
            t[0] = index == 0 ? -1 : previousGap ? (int) tPrevious : viewHeight;
            t[1] = _item.label.contains("...") ? -1 : !previousGap || !nextGap ? (int) bottom : (int) tCurrent;
            t[2] = index == dataPoints.size() - 1 ? -1 : nextGap ? (int) tNext : viewHeight;

            // An existing item keeps its earlier heights and time values as the old ones, so each
            // GraphItem carries both; appending only matches index when all lower indexes exist,
            // as the full build in setUpGraph ensures.
            if (index >= graphItems.size()) {
                graphItems.add(
                        new GraphItem(
                                index,
                                d,
                                r,
                                i,
                                t,
                                _item,
                                d,
                                r,
                                i,
                                t
                        )
                );
            } else {
                int[] o = graphItems.get(index).getTimeCoordinates();
                graphItems.set(
                        index,
                        new GraphItem(
                                index,
                                d,
                                r,
                                i,
                                t,
                                _item,
                                graphItems.get(index).getPrimaryHeight(),
                                graphItems.get(index).getSecondaryHeight(),
                                graphItems.get(index).getTertiaryHeight(),
                                o
                        )
                );
            }
        }
    }

    public final boolean hasValues(DataPoint p) {
        return p.primaryCount > 0 || p.secondaryCount > 0 || p.tertiaryCount > 0 || p.time > 0f;
    }

    /**
     * Before a window is stored, the start is size − itemsPerScreen (30 points, 10 per screen
     * start at 20). A non-positive end becomes start + itemsPerScreen + 1 before the size cap.
     */
    public final int[] getVisibleRange(LinearLayoutManager layoutManager) {
        int[] range = new int[]{
                visibleRange[0] == 0 && visibleRange[1] == 0 ? dataPoints.size() - itemsPerScreen : layoutManager.J(),
                layoutManager.L()
        };

        range[0] = range[0] < 0 ? 0 : range[0];
        range[1] = range[1] <= 0 ? range[0] + itemsPerScreen + 1 : range[1];
        range[1] = range[1] > dataPoints.size() ? dataPoints.size() : range[1];

        //extend the range backwards until an empty stretch is reached
        if (range[0] > 0) {
            // range[0] falls in step with x, so it stops on the first index isEmptyPoint reports,
            // keeping that point, or at 0.
            for (int x = range[0]; x > 0; x--) {
                if(!isEmptyPoint(x)){
                    range[0]--;
                } else {
                    break;
                }
            }
        }

        //extend the range forwards until an empty stretch is reached
        if (range[1] < dataPoints.size()) {
            // The end stops on the first empty index, which the exclusive bound leaves out.
            for (int x = range[1]; x < dataPoints.size(); x++) {
                if (!isEmptyPoint(x)) {
                    range[1]++;
                } else {
                    break;
                }
            }
        }

        range[1] = range[1] > dataPoints.size() ? dataPoints.size() : range[1];

        return range;
    }

    /**
     * An all-zero point is empty only beside another: the previous one, or the next for index 0.
     * In 0,0,5 indexes 0 and 1 are empty; in 5,0,5 index 1 is not.
     */
    public final boolean isEmptyPoint(int index) {

        if(dataPoints.get(index).primaryCount == 0 && dataPoints.get(index).secondaryCount == 0 && dataPoints.get(index).tertiaryCount == 0 && dataPoints.get(index).time == 0f){
            if((index - 1 >= 0) && (index - 1 < dataPoints.size())){
                if(dataPoints.get(index - 1).primaryCount == 0 && dataPoints.get(index - 1).secondaryCount == 0 && dataPoints.get(index - 1).tertiaryCount == 0 && dataPoints.get(index - 1).time == 0f){
                    return true;
                }
            } else if((index + 1 < dataPoints.size())){
                if(dataPoints.get(index + 1).primaryCount == 0 && dataPoints.get(index + 1).secondaryCount == 0 && dataPoints.get(index + 1).tertiaryCount == 0 && dataPoints.get(index + 1).time == 0f){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Maxima start at 0, so an empty range or one without positive values gives all zeros.
     */
    public final float[] computeMaxValues(int visibleFrom, int visibleTo) {
        float[] _max = {0.0f, 0.0f, 0.0f, 0.0f};

        for (int i = visibleFrom; i < visibleTo; i++) {
            DataPoint _item = dataPoints.get(i);
            _max[0] = _max[0] < _item.primaryCount ? _item.primaryCount : _max[0];
            _max[1] = _max[1] < _item.secondaryCount ? _item.secondaryCount : _max[1];
            _max[2] = _max[2] < _item.tertiaryCount ? _item.tertiaryCount : _max[2];
            _max[3] = _max[3] < _item.time ? _item.time : _max[3];
        }

        return _max;
    }

    /**
     * The window is saved even when no rebuild follows; maxValues changes only after the adapter
     * gets the new items.
     */
    public final void updateVisibleRange() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();

        if (layoutManager != null && adapter != null) {
            int[] range = getVisibleRange(layoutManager);

            if (visibleRange[0] != range[0] || visibleRange[1] != range[1]) {
                //save the current visible range
                visibleRange[0] = range[0];
                visibleRange[1] = range[1];

                float[] new_max = computeMaxValues(range[0], range[1]);

                if (maxValues[0] != new_max[0] ||
                        maxValues[1] != new_max[1] ||
                        maxValues[2] != new_max[2] ||
                        maxValues[3] != new_max[3]) {

                    //update the graphItems based on the new range
                    buildGraphItems(new_max, range[0], range[1]);
                    //notify the adapter to update
                    adapter.updateItems(graphItems);
                    maxValues = new_max;
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        // The height passed on is the resource-based viewHeight, not h.
        super.onSizeChanged(w, viewHeight, oldw, oldh);

        if (w != 0 && viewWidth != w) {
            viewWidth = w;
            itemsPerScreen = viewWidth / itemWidth;

            // Finishes a setup that setData could not complete before the first layout.
            if (!dataPoints.isEmpty() && !isReady) {
                setUpGraph(getContext());
            }
        }
    }

    private class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();

            // Zoom accumulates over events and is clamped to [minZoom, maxZoom].
            zoomScale *= scaleFactor;

            if (zoomScale > maxZoom) {
                zoomScale = maxZoom;
            } else if (zoomScale < minZoom) {
                zoomScale = minZoom;
            }

            int newWidth = (int) (itemWidth * zoomScale);

            // With itemWidth 100, zoom 0.7 and a 1080 px view, columns are 70 px and 15 fit; steps
            // that keep the count do nothing.
            int count = viewWidth / newWidth;

            if (count != itemsPerScreen) {
                itemsPerScreen = count;

                adapter.setItemWidth(newWidth);

                updateVisibleRange();
            }

            return true;
        }
    }
}
