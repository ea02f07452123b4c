// Stand-in for a renamed library's handle of pending work that a dialog's runner cancels when the dialog goes.
package unnamed;

public interface CancelableHandle {
    void cancel();
}
