// Stand-in for a renamed library internal (TaskSourceHolder); only the members the code calls.
package unnamed;

public class TaskSourceHolder {
}
