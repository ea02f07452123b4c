// Stand-in for a renamed Play services / Firebase internal (RxActions); only the members the code calls.
package unnamed;

public class RxActions {
    public static NoOpRunnable EMPTY_RUNNABLE;
}
