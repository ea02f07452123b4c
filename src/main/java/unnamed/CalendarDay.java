package unnamed;

public class CalendarDay {
}
