/*
 * Holds calendar and logging helpers. buildWeekCalendar loads day records for a month padded to
 * whole weeks and marks runs of consecutive days as streak dates. buildMonthGrid lays a month out
 * as week-aligned cells, and the last two methods shorten log tags and map java.util.logging
 * levels to Android log priorities.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.logging.Level;

public abstract class CalendarUtils {
    public static CalendarWeek buildWeekCalendar(Context context, YearMonth yearMonth, int startOfWeek) {
        // Weekdays are numbered Sunday = 1 to Saturday = 7 through (getValue() % 7) + 1, and
        // startOfWeek uses the same numbering.
        if (startOfWeek < 1 || startOfWeek > 7) {
            Preconditions.fail("startOfWeekCal must be 1..7");
            return null;
        }
        long currentTimeMillis = AppUtils.getCurrentTimeMillis();
        ZoneId systemDefault = ZoneId.systemDefault();
        LocalDate today = Instant.ofEpochMilli(currentTimeMillis).atZone(systemDefault).toLocalDate();
        // For example, if the previous month ends on a Wednesday (3 becomes 4) and startOfWeek is
        // 1, the start steps back (4 - 1 + 7) % 7 = 3 days to the Sunday.
        YearMonth previousMonth = yearMonth.minusMonths(1L);
        LocalDate previousMonthEnd = previousMonth.atEndOfMonth();
        // first day of the week that contains the last day of the previous month
        LocalDate rangeStart = previousMonthEnd.minusDays((((((previousMonthEnd.getDayOfWeek().getValue() % 7) + 1) - startOfWeek) + 7) % 7));
        YearMonth nextMonth = yearMonth.plusMonths(1L);
        LocalDate nextMonthStart = nextMonth.atDay(1);
        // last day of the week that contains the first day of the next month
        LocalDate rangeEnd = nextMonthStart.plusDays(6 - (((((nextMonthStart.getDayOfWeek().getValue() % 7) + 1) - startOfWeek) + 7) % 7));
        yearMonth.toString();
        Objects.toString(rangeStart);
        Objects.toString(rangeEnd);
        // Epoch days are passed as int; each returned entry is a long[] of epoch day, flag and a
        // third value that is not used.
        ArrayList days = StreakManager.getDurationsInRange(context, (int) rangeStart.toEpochDay(), (int) rangeEnd.toEpochDay());
        if (days.isEmpty()) {
            // With no records, only today is set.
            return new CalendarWeek(null, today, null, null);
        }
        BottomSheetController bottomSheetController = new BottomSheetController((byte) 26);
        // streakDates is the controller's own set, so adding to it fills the controller that is
        // handed to CalendarWeek.
        HashSet streakDates = (HashSet) bottomSheetController.target;
        HashSet flaggedDates = new HashSet();
        ArrayList calendarDays = new ArrayList();
        Long runStart = null;
        Long previousDay = null;
        for (Object entry : days) {
            long[] day = (long[]) entry;
            long epochDay = Long.valueOf(day[0]).longValue();
            long flag = Long.valueOf(day[1]).longValue();
            Long.valueOf(day[2]).longValue();
            LocalDate date = LocalDate.ofEpochDay(epochDay);
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.date = date;
            calendarDays.add(calendarDay);
            // A flag of -1 marks the date as flagged.
            if (flag == -1) {
                flaggedDates.add(date);
            }
            if (runStart == null) {
                runStart = Long.valueOf(epochDay);
            }
            // a gap ends the current run of consecutive days
            if (previousDay != null && epochDay != previousDay.longValue() + 1) {
                LocalDate runDate = LocalDate.ofEpochDay(runStart.longValue());
                LocalDate runEnd = LocalDate.ofEpochDay(previousDay.longValue());
                // Run detection relies on entries arriving in ascending epoch-day order; a
                // repeated day also counts as a gap.
                for (; !runDate.isAfter(runEnd); runDate = runDate.plusDays(1L)) {
                    streakDates.add(runDate);
                }
                runStart = Long.valueOf(epochDay);
            }
            previousDay = Long.valueOf(epochDay);
        }
        // Flushes the last run, which no gap closed; for example, days 10, 11 and 13 add the run
        // 10–11 at the gap and 13 here.
        if (runStart != null && previousDay != null) {
            LocalDate runDate = LocalDate.ofEpochDay(runStart.longValue());
            LocalDate runEnd = LocalDate.ofEpochDay(previousDay.longValue());
            while (!runDate.isAfter(runEnd)) {
                streakDates.add(runDate);
                runDate = runDate.plusDays(1L);
            }
        }
        return new CalendarWeek(bottomSheetController, today, flaggedDates, calendarDays);
    }

    public static ArrayList buildMonthGrid(LocalDate date, int startOfWeek) {
        LocalDate firstOfMonth = date.withDayOfMonth(1);
        ArrayList cells = new ArrayList();
        // For example, a month starting on a Wednesday (4) with startOfWeek 1 gets 3 leading
        // blanks; a negative result wraps by adding 7.
        int leadingBlanks = ((firstOfMonth.getDayOfWeek().getValue() % 7) + 1) - startOfWeek;
        if (leadingBlanks < 0) {
            leadingBlanks += 7;
        }
        for (int index = 0; index < leadingBlanks; index++) {
            cells.add(new CalendarDayCell(null, false));
        }
        for (int dayOfMonth = 1; dayOfMonth <= firstOfMonth.lengthOfMonth(); dayOfMonth++) {
            cells.add(new CalendarDayCell(firstOfMonth.withDayOfMonth(dayOfMonth), true));
        }
        // Pads the end to whole weeks; for example, 3 blanks plus 31 days make 34 cells, padded to
        // 35.
        while (cells.size() % 7 != 0) {
            cells.add(new CalendarDayCell(null, false));
        }
        return cells;
    }

    public static String truncateTag(String tag) {
        int separatorIndex;
        // A tag longer than 23 characters keeps only the text after its last '.' or '$', or all of
        // it if there is none, and the result is then cut to 23 characters.
        if (tag.length() > 23) {
            int position = tag.length();
            while (true) {
                position--;
                if (position < 0) {
                    separatorIndex = -1;
                    break;
                }
                if (tag.charAt(position) == '.' || tag.charAt(position) == '$') {
                    separatorIndex = position;
                    break;
                }
            }
            tag = tag.substring(separatorIndex + 1);
        }
        String result = "".concat(tag);
        return result.substring(0, Math.min(result.length(), 23));
    }

    /**
     * Returns Android Log priorities: ERROR 6, WARN 5, INFO 4, DEBUG 3, VERBOSE 2. CONFIG and FINE
     * map to 3, while FINER and FINEST map to 2.
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (intValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (intValue >= Level.INFO.intValue()) {
            return 4;
        }
        return intValue >= Level.FINE.intValue() ? 3 : 2;
    }
}
