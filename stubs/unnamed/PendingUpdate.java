// Stand-in for a renamed library class that ActionTask2, TaskDispatcher2, TaskRunnable6 use.
package unnamed;

public class PendingUpdate {
    public void apply() {
    }

    public static void apply(PendingUpdate p0) {
    }
}
