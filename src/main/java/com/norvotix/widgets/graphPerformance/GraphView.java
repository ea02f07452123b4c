/*
 * Draws StatsEntry values as a horizontally scrolling bar graph. setData stores the entries,
 * shortens long runs of non-positive values, pads short lists with zero entries for earlier
 * periods, then calls setUpGraph, which scales one GraphItem per entry to the largest value and
 * installs a new GraphAdapter scrolled to the last item. refreshVisibleRange rescales only the
 * window around the visible items to that window's maximum, diffs the result into the adapter and
 * restarts its animator. setUpGraph waits until the view has a width, so data set before layout is
 * drawn from onSizeChanged.
 */
package com.norvotix.widgets.graphPerformance;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.FragmentTransactionFactory;
import unnamed.ValueRange;
import unnamed.AppUtils;
import unnamed.ObjectsUtil;
import unnamed.ListSnapshot;
import unnamed.TouchCanceller;
import unnamed.ExceptionFactory;
import unnamed.ListDiffResult;
import unnamed.GraphItem;
import unnamed.ChallengeWords;
import unnamed.CallbackDelegate3;
import unnamed.GraphZoomClickListener;
import unnamed.CarouselScrollListener;
import unnamed.ZoomGestureListener;
import unnamed.StatsEntry;
import unnamed.GraphAdapter;

public class GraphView extends RecyclerView
{
    public int graphType;
    /**
     * A Calendar field constant such as Calendar.DATE or Calendar.MONTH, used as the step between
     * entries when padding.
     */
    public int timeUnit;

    public int viewWidth = 0;
    public int graphHeight = 0;
    /**
     * Resource width per item, used only to work out how many items fit; the adapter gets its own
     * width from the view width.
     */
    public final int itemWidth;
    public final float itemRatio;
    public final float maxZoom;

    public ArrayList entries = new ArrayList<>();
    public GraphAdapter graphAdapter;

    public boolean isGraphReady = false;
    /**
     * Number of items that fit on screen; stays 10 until the first non-zero size change.
     */
    public int visibleCount = 10;
    public float[] visibleRange = new float[4];
    /**
     * Start and exclusive end of the last laid-out window; both 0 means no window has been stored
     * yet.
     */
    public final int[] visibleIndices = new int[2];
    public int selectedIndex = -1;
    // The list's scroll state (idle, dragging, settling), kept by its scroll listener.
    public int scrollState;

    public float zoomScale = 1.0f;
    public ScaleGestureDetector scaleDetector;

    /**
     * Holds one GraphItem per entry index across calls, trimmed to the entry count in setUpGraph.
     */
    public final ArrayList layoutItems = new ArrayList<>();

    public GraphView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.graph_item_width);
        itemRatio = (getResources().getInteger(R.integer.tablete) == 1) ? 0.5f : 0.7f;
        maxZoom = 2.0f;
        graphHeight = getResources().getDimensionPixelSize(R.dimen.graph_height);

        setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
    }

    public GraphView(Context context)
    {
        super(context);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.graph_item_width);
        itemRatio = (getResources().getInteger(R.integer.tablete) == 1) ? 0.5f : 0.7f;
        maxZoom = 2.0f;
        graphHeight = getResources().getDimensionPixelSize(R.dimen.graph_height);

        setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
    }

    //the height is always forced to the graph height; a new width changes how many items fit on screen
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, graphHeight, oldw, oldh);

        if(w != 0 && viewWidth != w)
        {
            viewWidth = w;
            // Integer division, e.g. a 1080 pixel width with 120 pixel items gives 9.
            visibleCount = viewWidth / itemWidth;
            if(!entries.isEmpty())
            {
                // Entries set before the first layout are drawn here, since setUpGraph needs a
                // width.
                setUpGraph(getContext());
            }
        }
    }

    public final void setData(int type, ArrayList graphData, LinearLayout zoomOptions, int timeUnit)
    {
        graphType = type;
        // The caller's list itself is kept, so clearing and refilling it below changes that list
        // in place.
        entries = graphData;
        this.timeUnit = timeUnit;

        if(entries != null)
        {
            // Works from a copy because entries is emptied and rebuilt from it.
            ArrayList newEntries = new ArrayList<>(entries);
            if(!newEntries.isEmpty())
            {
                entries.clear();

                int indexFirst = -1;
                int zeros = 0;

                //long runs of empty entries (after the first kept one) are collapsed into a "..." marker
                for(int i = 0; i < newEntries.size(); i++)
                {
                    // Non-positive values are counted only after something has been kept, so those
                    // before the first positive value are dropped; if no value is positive, only
                    // the last entry survives.
                    if(!entries.isEmpty())
                    {
                        if(((StatsEntry) newEntries.get(i)).value <= 0)
                        {
                            if(indexFirst == -1)
                            {
                                indexFirst = i;
                            }
                            zeros++;
                        }
                    }

                    // A run ends at a positive value or at the last entry, which is then flushed
                    // even if it is itself non-positive.
                    if(((StatsEntry) newEntries.get(i)).value > 0 || i == (newEntries.size() - 1))
                    {
                        // Runs of four or more become three entries: the first of the run, the
                        // second relabelled, and the last. For values 5,0,0,0,0,0,7 this keeps 5,
                        // 0, ..., 0, 7.
                        if(zeros >= 4)
                        {
                            entries.add((StatsEntry) newEntries.get(indexFirst));
                            entries.add((StatsEntry) newEntries.get(indexFirst + 1));

                            // The relabel is made on the shared StatsEntry object, so the input
                            // list sees it too.
                            StatsEntry dots = (StatsEntry) ExceptionFactory.getFromEnd(1, entries);
                            dots.label = "...";

                            entries.add((StatsEntry) newEntries.get(indexFirst + zeros - 1));
                            StatsEntry last = (StatsEntry) ExceptionFactory.getFromEnd(1, entries);

                            // When the list ends inside the run, i is the run's last index, so
                            // this check keeps that entry from being added twice.
                            if(!last.label.equalsIgnoreCase(((StatsEntry) newEntries.get(i)).label))
                            {
                                entries.add((StatsEntry) newEntries.get(i));
                            }
                        }
                        else
                        {
                            // Shorter runs are copied whole; upperBound - 1 equals i when the list
                            // ends inside the run, and the check below skips the duplicate.
                            if(zeros > 0)
                            {
                                int upperBound = indexFirst + zeros;
                                for(int i1 = indexFirst; i1 < upperBound; i1++)
                                {
                                    entries.add((StatsEntry) newEntries.get(i1));
                                }
                                if(upperBound - 1 != i)
                                {
                                    entries.add((StatsEntry) newEntries.get(i));
                                }
                            }
                            else
                            {
                                entries.add((StatsEntry) newEntries.get(i));
                            }
                        }
                        indexFirst = -1;
                        zeros = 0;
                    }
                }
            }
        }

        //too few entries to fill the screen: prepend empty ones for the preceding periods
        if(entries == null || entries.size() < visibleCount)
        {
            if(entries == null)
            {
                entries = new ArrayList();
            }

            // Kept entries go after the padding; an empty list pads back from the current date.
            ArrayList copiedList = new ArrayList(entries);
            Date date = null;
            if(copiedList.isEmpty())
            {
                date = new Date();
            }
            else
            {
                date = ((StatsEntry) copiedList.get(0)).date;
            }

            Calendar cal = AppUtils.getCalendarNow();
            Calendar end = AppUtils.getCalendarNow();
            cal.setTime(date);
            // Moves back by the shortfall: with 3 entries and visibleCount 10 the start is 7 units
            // before the first entry's date, and the end below is 1 unit before it.
            cal.add(this.timeUnit, copiedList.size() - visibleCount);
            cal.set(Calendar.HOUR_OF_DAY, 00);
            cal.set(Calendar.MINUTE, 00);
            cal.set(Calendar.SECOND, 00);

            end.setTime(date);
            end.add(timeUnit, -1);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String startDateString = dateFormat.format(cal.getTime());
            String endDateString = dateFormat.format(end.getTime());

            ArrayList dateRange = null;
            // Weekly ranges are built from the start calendar alone; days pass both formatted
            // dates, and any unit other than DATE or WEEK_OF_MONTH uses month ranges.
            switch(this.timeUnit)
            {
                case Calendar.DATE:
                    dateRange = AppUtils.getDateRanges(startDateString, endDateString);
                    break;

                case Calendar.WEEK_OF_MONTH:
                    dateRange = AppUtils.getWeekRanges(getContext(), cal);
                    break;

                default:
                    dateRange = AppUtils.getMonthRanges(startDateString, endDateString);
                    break;

            }
            entries.clear();
            for(Object o : dateRange)
            {
                Date[] dates = (Date[]) o;
                Calendar newCal = AppUtils.getCalendarNow();
                newCal.setTime(dates[0]);
                // Calendar.MONTH counts from 0, so it is raised by 1 for the label; other units
                // show the field's own value, such as the day of month.
                int value = (timeUnit == Calendar.MONTH) ? newCal.get(Calendar.MONTH) + 1 : newCal.get(timeUnit);
                String label = AppUtils.formatNumber(value, true);
                entries.add(new StatsEntry(0, dates[0], label));
            }
            entries.addAll(copiedList);
        }
        setUpGraph(getContext());

        // zoomOptions must be non-null; each button is wired only if that layout holds it.
        final LinearLayout btnZoomIn = zoomOptions.findViewById(R.id.zoomInBtn);
        final LinearLayout btnZoomOut = zoomOptions.findViewById(R.id.zoomOutBtn);

        //zoom in/out buttons
        if(btnZoomIn != null)
        {
            btnZoomIn.setOnClickListener(new GraphZoomClickListener(this, (byte) 0));
        }

        if(btnZoomOut != null)
        {
            btnZoomOut.setOnClickListener(new GraphZoomClickListener(this, (byte) 1));
        }

        //touch listener to zoom gesture
        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomGestureListener(this, (byte) 0));
        setOnTouchListener(new TouchCanceller(this, (byte) 1));
    }

    private void setUpGraph(Context context)
    {
        // Does nothing until onSizeChanged has set a width, so earlier calls leave the graph
        // empty.
        if(viewWidth > 0 && graphHeight > 0)
        {
            float[] maxValues = maxValues(0, entries.size());
            buildLayout(maxValues, 0, entries.size());
            // Items left over from a longer earlier list are removed so the adapter gets one item
            // per entry.
            if(layoutItems.size() > entries.size())
            {
                layoutItems.subList(entries.size(), layoutItems.size()).clear();
            }

            if(!layoutItems.isEmpty())
            {
                // Spreads the width over visibleCount items, e.g. 1080 / 9 = 120 pixels each; this
                // local shadows the resource itemWidth field.
                int itemWidth = viewWidth / visibleCount;
                GraphAdapter adapter = new GraphAdapter();
                adapter.items = new ArrayList<>();
                adapter.selectedPosition = -1;
                adapter.context = context;
                adapter.graphType = graphType;
                adapter.items.addAll(layoutItems);
                adapter.timeUnit = timeUnit;
                adapter.itemWidth = itemWidth;
                // selectedPosition was just set to -1, so the last item always starts selected.
                if(adapter.selectedPosition == -1)
                {
                    adapter.selectedPosition = layoutItems.size() - 1;
                }
                adapter.inflater = LayoutInflater.from(context);
                graphAdapter = adapter;
                setAdapter(graphAdapter);
                scrollToPosition(graphAdapter.items.size() - 1);

                // The listener is added on the first successful setup only, so later setData calls
                // do not stack listeners.
                if(!isGraphReady)
                {
                    addOnScrollListener(new CarouselScrollListener(this, (byte) 3));
                }
                refreshVisibleRange();

                ValueRange clickListener = new ValueRange((byte) 12);
                CallbackDelegate3 delegate = graphAdapter.clickDelegate;
                if(delegate == null)
                {
                    delegate = new CallbackDelegate3();
                    graphAdapter.clickDelegate = delegate;
                }
                delegate.listener = clickListener;
                isGraphReady = true;
            }
        }
    }

    public final void refreshVisibleRange()
    {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        if(linearLayoutManager == null || graphAdapter == null)
        {
            return;
        }

        final int[] indexes = new int[2];
        // While visibleIndices is still 0,0 the window is taken as the last visibleCount entries,
        // matching the scroll to the last item in setUpGraph.
        indexes[0] = ((visibleIndices[0] == 0 && visibleIndices[1] == 0) ? entries.size() - visibleCount : linearLayoutManager.findFirstVisibleItemPosition());
        indexes[0] = Math.max(indexes[0], 0);
        indexes[1] = linearLayoutManager.findLastVisibleItemPosition();
        // findLastVisibleItemPosition gives -1 when nothing is laid out; the end is then taken as
        // start + visibleCount + 1 and clamped to the list size below.
        indexes[1] = (indexes[1] <= 0) ? indexes[0] + visibleCount + 1 : indexes[1];
        indexes[1] = Math.min(entries.size(), indexes[1]);
        //widen the range on both sides until a run of empty entries is reached
        if(indexes[0] > 0)
        {
            // Both loops move the bound together with i, so the window widens through entries and
            // stops at a zero entry that has a zero neighbour, or at the list edge.
            int i = indexes[0];
            while(i > 0)
            {
                if(hasZeroNeighbor(i))
                {
                    break;
                }
                else
                {
                    indexes[0]--;
                    i--;
                }
            }
        }
        if(indexes[1] < entries.size())
        {
            int i = indexes[1];
            while(i < entries.size())
            {
                if(hasZeroNeighbor(i))
                {
                    break;
                }
                else
                {
                    indexes[1]++;
                    i++;
                }
            }
        }
        indexes[1] = Math.min(entries.size(), indexes[1]);
        // visibleIndices is updated before the maximum check, so an unchanged maximum still
        // records the new window.
        if((visibleIndices[0] != indexes[0]) || (visibleIndices[1] != indexes[1]))
        {
            visibleIndices[0] = indexes[0];
            visibleIndices[1] = indexes[1];

            final float[] range = maxValues(indexes[0], indexes[1]);
            final float[] currentRange = visibleRange;
            // Only the two max values are compared; if they match, bar heights would not change
            // and nothing is rebuilt.
            if((currentRange[0] == range[0]) && (currentRange[1] == range[1]))
            {
                return;
            }
            else
            {
                // Only items in the window are rebuilt; those outside keep the heights from their
                // last layout.
                buildLayout(range, indexes[0], indexes[1]);

                GraphAdapter adapter = graphAdapter;
                ArrayList items = adapter.items;
                // The diff compares a copy of the old items with layoutItems, the adapter's list
                // is swapped in place, then the changes are dispatched.
                ListSnapshot snapshot = new ListSnapshot();
                snapshot.oldItems = new ArrayList<>(items);
                snapshot.newItems = layoutItems;
                ListDiffResult diff = ListDiffResult.calculate(snapshot);
                items.clear();
                items.addAll(layoutItems);
                diff.dispatchUpdatesTo(new ChallengeWords(adapter, (byte) 13));

                //animate the bars to their new heights
                ValueAnimator animator = adapter.animator;
                // A running animation is cancelled so only one drives the bars at a time.
                if(animator != null)
                {
                    animator.cancel();
                }
                adapter.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                adapter.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                adapter.animator.setDuration(500L);
                adapter.animator.start();
                visibleRange = range;
            }
        }
    }

    public final void buildLayout(float[] max, int startIndex, int endIndex)
    {
        final float topPadding = this.getResources().getDimensionPixelSize(R.dimen.graph_height_top);
        final float bottomPadding = this.getResources().getDimensionPixelSize(R.dimen.graph_height_bottom);

        // For a 300 pixel graph with 20 top and 40 bottom padding, bars get 240 pixels and the
        // baseline sits at 260.
        float availableHeight = graphHeight - (topPadding + bottomPadding);
        float fullHeight = graphHeight - bottomPadding;

        for(int i = startIndex; i < endIndex; i++)
        {
            // At the list edges the missing neighbour is replaced by the entry itself.
            StatsEntry prev = (StatsEntry) entries.get((i - 1) >= 0 ? i - 1 : i);
            StatsEntry current = (StatsEntry) entries.get(i);
            StatsEntry next = (StatsEntry) entries.get(((i + 1) < entries.size()) ? i + 1 : i);

            // If the window's maximum is 0, a zero value gives 0f/0f, which is NaN and becomes 0
            // when cast below; a value of 5 with maximum 10 gives 0.5, or 120 of 240 pixels.
            float barRatio = current.value / max[0];
            //stats entries carry no second series, so its ratios are always 0
            float prevRatio = 0.0f;
            float currentRatio = 0.0f;
            float nextRatio = 0.0f;

            int offset = (int) (availableHeight * barRatio);

            float prevY = FragmentTransactionFactory.scaleAndShift(1.0f, prevRatio, availableHeight, topPadding);
            float currentY = (prev.label.contains("...") || next.label.contains("...")) ? 0.0f : FragmentTransactionFactory.scaleAndShift(1.0f, currentRatio, availableHeight, topPadding);
            float nextY = FragmentTransactionFactory.scaleAndShift(1.0f, nextRatio, availableHeight, topPadding);

            boolean prevPath = prev.label.contains("...");
            boolean nextPath = next.label.contains("...");

            int[] bounds = new int[3];
            // -1 marks a bound that does not exist: no left bound for the first entry, no right
            // bound for the last, and no own bound for the "..." entry; next to a "..." entry the
            // side bound goes to graphHeight and the own bound to the baseline.
            bounds[0] = i == 0 ? -1 : prevPath ? graphHeight : (int) prevY;
            bounds[1] = current.label.contains("...") ? -1 : (prevPath || nextPath) ? (int) fullHeight : (int) currentY;
            bounds[2] = i == (entries.size() - 1) ? -1 : nextPath ? graphHeight : (int) nextY;

            //build the item to be displayed, starting from the previous height when it replaces one
            if(i >= layoutItems.size())
            {
                layoutItems.add(new GraphItem(i, offset, bounds, current, offset));
            }
            else
            {
                layoutItems.set(i, new GraphItem(i, offset, bounds, current, ((GraphItem) layoutItems.get(i)).offset));
            }
        }
    }

    //true when the entry is empty and so is its previous neighbour (or the next one for the first entry)
    public final boolean hasZeroNeighbor(int index)
    {
        // Only an exact zero counts, not a negative value. For values 3,0,0,4, index 2 gives true
        // and index 1 gives false because its previous value is 3.
        if(((StatsEntry) entries.get(index)).value == 0)
        {
            int index2 = index - 1;

            if(index2 >= 0 && index2 < entries.size())
            {
                return ((StatsEntry) entries.get(index2)).value == 0;
            }
            // The next entry is checked only for index 0, since any other index returns from the
            // check above.
            index2 = index + 1;
            if(index2 < entries.size())
            {
                return ((StatsEntry) entries.get(index2)).value == 0;
            }
        }
        return false;
    }

    public final float[] maxValues(int start, int end)
    {
        float[] values = new float[2];
        // Both slots start at 0, so the maximum is never negative, the second slot stays 0, and an
        // empty range returns {0, 0}.
        for(int i = start; i < end; i++)
        {
            values[0] = Math.max(((StatsEntry) entries.get(i)).value, values[0]);
            values[1] = Math.max(0.0f, values[1]);
        }
        return values;
    }
}
