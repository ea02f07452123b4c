// Stand-in for a renamed Play services / Firebase internal (ReleasableTask); only the members the code calls.
package unnamed;

public class ReleasableTask {
    public void execute() {
    }
    public void release() {
    }
    public Object failureListeners;
    public Object failureTask;
    public Object lock;
    public Object successListeners;
    public Object successTask;
}
