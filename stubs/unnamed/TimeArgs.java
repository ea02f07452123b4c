// Stand-in for a renamed Play services / Firebase internal (TimeArgs); only the members the code calls.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TimeArgs {
    public Object context;
    public long lastSync;
    public Object owner;
    public long value;
    public BaseActivity activity;
    public long cnlValue;
    public long cnlValueSummary;
    public byte kind;

    public TimeArgs(CloudSyncHelper owner, BaseActivity activity, long cnlValue) {
        this.owner = owner;
        this.activity = activity;
        this.cnlValue = cnlValue;
    }

    public TimeArgs(Context context, long cnlValueSummary, byte kind) {
        this.context = context;
        this.cnlValueSummary = cnlValueSummary;
        this.kind = kind;
    }

    // As the Firestore client's async queue: tasks run one after the other, off the caller's thread.
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        QUEUE.execute(task);
    }
}
