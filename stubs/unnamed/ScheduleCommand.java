// Stand-in for ScheduleCommand (renamed library class).
package unnamed;

public class ScheduleCommand {
}
