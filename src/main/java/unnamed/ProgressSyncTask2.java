package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class ProgressSyncTask2 {
    public ProgressSyncTask2(Context p0) {
    }

    public Object execute(int p0, int p1, int p2) {
        return null;
    }

    public WeakReference<Context> contextRef;

    public int languageId;

    public void sendKey(String p0) {
    }

    public void cancel(boolean p0) {
    }

    public TaskCallbacks callbacks;

    public void executeOnExecutor(Executor p0, Integer[] p1) {
    }

    public int mode;

    public Object level;

    public Object callback;

    public void syncProgress(Object p0, int p1, Object p2, int p3) {
    }
}
