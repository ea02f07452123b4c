// The app's challenge word progress sync finish listener (set as the sync controller's ProgressListener) under its
// shrunk name; its finish work is not known from the code, so it keeps the default (no) reactions.
package unnamed;

public class SyncFinishListener implements ProgressListener {
    public Object activity;
    public int arg0;
    public int arg1;
    public BaseActivity arg2;

    public SyncFinishListener(int arg0, int arg1, BaseActivity arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
