package unnamed;

import java.time.LocalDate;

/** One cell of the month grid: its date, or a blank (null date) that pads the grid to whole weeks. */
public class CalendarDayCell {
    public final LocalDate date;
    public final boolean inMonth;

    public CalendarDayCell(LocalDate date, boolean inMonth) {
        this.date = date;
        this.inMonth = inMonth;
    }
}
