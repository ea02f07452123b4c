// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

public class TaskCompleteRelay {
    public TaskCompleteRelay(TaskCompleteCallback p0, byte p1) {
    }
}
