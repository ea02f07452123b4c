// Stand-in for a renamed Play services / Firebase internal (ScheduledHolder); only the members the code calls.
package unnamed;

public class ScheduledHolder {
}
