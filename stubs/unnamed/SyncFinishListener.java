// Stand-in for a renamed Play services / Firebase internal (SyncFinishListener); only the members the code calls.
package unnamed;

public class SyncFinishListener {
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
