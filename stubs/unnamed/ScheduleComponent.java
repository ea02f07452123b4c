// Stand-in for the renamed library class ScheduleComponent, with the members that its callers use.
package unnamed;

public class ScheduleComponent {
}
