package unnamed;

import android.os.AsyncTask;

public class ProgressHost {
    public Object callback;

    public boolean awaitingApp;

    public AsyncTask loadTask;

    public Object contextRef;

    public static long computeExpiry(int p0, long p1) {
        return 0L;
    }

    public void updateProgress(int p0, int p1, int p2) {
    }

    public boolean isComplete;
}
