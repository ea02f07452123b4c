// Stand-in for a renamed Play services / Firebase internal (AppForegroundTracker); only the members the code calls.
package unnamed;

public class AppForegroundTracker {
}
