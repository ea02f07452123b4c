/*
 * run belongs off the main thread. It turns the loading state on, works out whole-week grid
 * bounds, reads the streak data and practice durations, and builds one DayCell per day. Then it
 * posts to the UI thread, which shows the cells only if requestId still equals loadRequestCounter.
 * loadRequested is cleared on every exit path, so a later load is never blocked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;

// Builds the month of anchorDate for the streak calendar off the main thread: the days of the
// current streak run, the days with recorded practice and the day a shield kept; then shows it in
// the first grid, unless a later request was made meanwhile.
public final class CalendarLoader implements Runnable {
    public final StreakCalendarFragment fragment;
    public final LocalDate anchorDate;
    public final int requestId;
    public final boolean playAnim;
    public final int duration;
    public final boolean navigation;
    public final byte kind;

    public CalendarLoader(StreakCalendarFragment fragment, LocalDate anchorDate, int requestId, boolean playAnim, int duration, boolean navigation, byte kind) {
        this.fragment = fragment;
        this.anchorDate = anchorDate;
        this.requestId = requestId;
        this.playAnim = playAnim;
        this.duration = duration;
        this.navigation = navigation;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        if (context == null) {
            // Returns before notifyLoading(true), so a fragment with no context never shows the
            // loading state.
            fragment.loadRequested = false;
            return;
        }
        fragment.notifyLoading(true);
        LocalDate first = anchorDate.withDayOfMonth(1);
        LocalDate last = anchorDate.withDayOfMonth(anchorDate.lengthOfMonth());
        // startWeekDay: 1 Sunday, 2 Monday; DayViewHolder counts 1 Monday .. 7 Sunday
        int isoFirst = fragment.startWeekDay == 2 ? 1 : 7;
        LocalDate start = DayViewHolder.startOfWeek(first, isoFirst);
        // The grid ends six days after the start of the last day's week. If that week starts on 25
        // March, end is 31 March, and the grid closes on a full week.
        LocalDate end = DayViewHolder.startOfWeek(last, isoFirst).plusDays(6);

        StreakData data = StreakManager.loadStreakData(context);
        // A shield day later than the last streak day stretches the shown run up to the shield
        // day.
        long runEnd = Math.max(data.lastStreakDay, data.lastShieldDay);
        // Example: lastStreakDay 100 and currentStreak 5 give runStart 96, so the run covers days
        // 96 to 100. A negative streak is clamped to 0, which makes runStart 101.
        long runStart = data.lastStreakDay - Math.max(0, data.currentStreak) + 1;
        HashSet<Long> practised = new HashSet<>();
        for (Object row : StreakManager.getDurationsInRange(context, start.toEpochDay(), end.toEpochDay())) {
            long[] day = (long[]) row;
            // Only rows whose second value is above zero count as practised. These are marked even
            // when they fall outside the current run.
            if (day[1] > 0) {
                practised.add(day[0]);
            }
        }
        long today = AppUtils.getCurrentLocalDate().toEpochDay();

        ArrayList<CalendarMonthAdapter.DayCell> cells = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            long day = d.toEpochDay();
            CalendarMonthAdapter.DayCell cell = new CalendarMonthAdapter.DayCell();
            cell.date = d;
            cell.inMonth = d.getMonth() == anchorDate.getMonth();
            cell.streak = (data.currentStreak > 0 && day >= runStart && day <= runEnd) || practised.contains(day);
            // Requiring lastShieldDay above 0 keeps a missing shield from marking epoch day 0.
            cell.frozen = data.lastShieldDay > 0 && day == data.lastShieldDay;
            cell.today = day == today;
            cell.runEnd = day == runEnd;
            cells.add(cell);
        }

        Activity activity = fragment.getActivity();
        if (activity == null) {
            fragment.loadRequested = false;
            return;
        }
        activity.runOnUiThread(() -> {
            // The flag and the loading state are cleared before the staleness check, so a
            // superseded request still ends the loading display.
            fragment.loadRequested = false;
            fragment.notifyLoading(false);
            // a later request replaces this one
            if (requestId != fragment.loadRequestCounter.get() || fragment.getContext() == null || fragment.firstGrid == null) {
                return;
            }
            fragment.selectedDate = anchorDate;
            fragment.monthText.setText(AppUtils.formatDate(fragment.getContext(), first, "MMMM y"));
            fragment.updateNavButtons();
            // Each accepted load builds a new adapter, replacing the grid's content rather than
            // updating it.
            fragment.firstAdapter = new CalendarMonthAdapter(cells, fragment.pendingCount);
            fragment.firstGrid.setAdapter(fragment.firstAdapter);
            if (playAnim) {
                fragment.firstGrid.setAlpha(0f);
                fragment.firstGrid.animate().alpha(1f).setDuration(250L).start();
            }
            // Cleared only after a result is actually shown; stale or abandoned loads leave
            // initialLoad as it was.
            fragment.initialLoad = false;
        });
    }
}
