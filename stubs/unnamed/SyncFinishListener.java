// Stand-in for a renamed Play services / Firebase internal (SyncFinishListener); only the members the code calls.
package unnamed;

public class SyncFinishListener {
    public static Object activity;
}
