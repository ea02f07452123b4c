// Stand-in for the renamed library class ScheduleCommand, with the members that its callers use.
package unnamed;

public class ScheduleCommand {
}
