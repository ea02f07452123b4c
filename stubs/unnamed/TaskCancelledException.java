// Stand-in for a renamed library class that ActionHolder2 uses.
package unnamed;

public class TaskCancelledException extends RuntimeException {
    public TaskCancelledException() {
    }

    public TaskCancelledException(String message) {
        super(message);
    }
}
