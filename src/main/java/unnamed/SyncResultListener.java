package unnamed;

public class SyncResultListener {
    public void onSyncFinished(int p0, int p1) {
    }
}
