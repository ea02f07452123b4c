// Stand-in for the renamed library class WorkTaskExecutor, with the members that its callers use.
package unnamed;

public class WorkTaskExecutor {
}
