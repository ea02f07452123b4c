// Stand-in for ScheduleComponent (renamed library class).
package unnamed;

public class ScheduleComponent {
}
