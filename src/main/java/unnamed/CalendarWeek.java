package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The streak calendar's data for the shown month: the controller that holds the streak dates (null when the user has
 * no streak days), today, the flagged dates and the recorded days.
 */
public class CalendarWeek {
    public final BottomSheetController streakDates;
    public final LocalDate today;
    public final HashSet flaggedDates;
    public final ArrayList days;

    public CalendarWeek(BottomSheetController streakDates, LocalDate today, HashSet flaggedDates, ArrayList days) {
        this.streakDates = streakDates;
        this.today = today;
        this.flaggedDates = flaggedDates == null ? new HashSet() : flaggedDates;
        this.days = days == null ? new ArrayList() : days;
    }
}
