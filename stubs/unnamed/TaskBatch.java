// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

public class TaskBatch extends TaskQueue {
    public void drain() {
    }
}
