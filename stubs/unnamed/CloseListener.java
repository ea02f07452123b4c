// Stand-in for a renamed dialog close listener: told when the dialog was closed, and whether by the user's action.
package unnamed;

public interface CloseListener {
    void onClose(boolean byUser);
}
