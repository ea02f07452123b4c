// Stand-in for a renamed library class that CursorConsumer, MultiActionHandler2, TaskRunnable3 use.
package unnamed;

public class TargetCache {
    public Object nextTargetId() {
        return null;
    }

    public Object database;
}
