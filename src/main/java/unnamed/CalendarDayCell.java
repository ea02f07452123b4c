package unnamed;

public class CalendarDayCell {
}
