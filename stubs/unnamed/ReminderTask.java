// Stand-in for a renamed Play services / Firebase internal (ReminderTask); only the members the code calls.
package unnamed;

public class ReminderTask {
}
