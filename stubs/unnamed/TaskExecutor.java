// Stand-in for the renamed library class TaskExecutor, with the members that its callers use.
package unnamed;

public class TaskExecutor {
}
