package unnamed;

import java.time.LocalDate;

/** A day on which the user kept the streak. */
public class CalendarDay {
    public LocalDate date;
}
