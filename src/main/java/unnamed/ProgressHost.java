package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import android.os.AsyncTask;

public class ProgressHost {
    public Object callback;

    public boolean awaitingApp;

    public AsyncTask loadTask;

    public WeakReference contextRef;

    public static long computeExpiry(int p0, long p1) {
        return 0L;
    }

    public void updateProgress(int p0, int p1, int p2) {
    }

    public boolean isComplete;
}
