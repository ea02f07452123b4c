// Stand-in for TaskSourceImpl (renamed library class).
package unnamed;

public class TaskSourceImpl {
}
