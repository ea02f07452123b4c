// Stand-in for a renamed library internal (TaskHelper); only the members the code calls.
package unnamed;

public class TaskHelper {
}
