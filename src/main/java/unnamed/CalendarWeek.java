package unnamed;

public class CalendarWeek {
}
