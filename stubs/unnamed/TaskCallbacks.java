// Stand-in for a renamed Play services / Firebase internal (TaskCallbacks); only the members the code calls.
package unnamed;

public class TaskCallbacks {
    public Object listener;
}
