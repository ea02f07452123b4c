// Stand-in for a renamed Play services / Firebase internal (TaskExecutors); only the members the code calls.
package unnamed;

public class TaskExecutors {
    public static Object defaultExecutor;
}
