// Stand-in for a renamed Play services / Firebase internal (TaskErrorLogger); only the members the code calls.
package unnamed;

public class TaskErrorLogger {
}
