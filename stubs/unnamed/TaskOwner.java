// Stand-in for a renamed Play services / Firebase internal (TaskOwner); only the members the code calls.
package unnamed;

public class TaskOwner {
    public Object dispatcher;
    public Object stopped;
}
