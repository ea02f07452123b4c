// Stand-in for the material snackbar manager's record: the bar's callback (held weakly), its duration and whether
// its timeout is paused.
package unnamed;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public final WeakReference<Listener2> callback;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, Listener2 callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
