// Stand-in for a renamed library internal (TaskHelper); only the members the code calls.
package unnamed;

public class TaskHelper {
    public byte kind;

    public TaskHelper(byte kind) {
        this.kind = kind;
    }
}
