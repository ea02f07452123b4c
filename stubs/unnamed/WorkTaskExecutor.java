// Stand-in for WorkTaskExecutor (renamed library class).
package unnamed;

public class WorkTaskExecutor {
}
