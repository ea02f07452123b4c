// Stand-in for a renamed Play services / Firebase internal (TaskBase); only the members the code calls.
package unnamed;

public class TaskBase {
}
