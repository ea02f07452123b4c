// Stand-in for a renamed Play services / Firebase internal (ReferrerServiceCallback); only the members the code calls.
package unnamed;

import java.lang.ref.ReferenceQueue;

import java.util.concurrent.Callable;
import java.util.Set;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.view.View;

public class ReferrerServiceCallback {
    public Object fragment;
    public Object rootView;
    public Object owner;
    public View view;
    public byte kind;
    public Callable callable;
    public TaskCompletionSource source;
    public boolean flag;
    public FallbackFuture fallbackFuture;
    public ReferenceQueue referenceQueue;
    public Set set;
    public View card;
    public ViewAnimationTask onComplete;

    public ReferrerServiceCallback(StoreHintsFragment owner, View view, byte kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    public ReferrerServiceCallback(byte kind, Callable callable, TaskCompletionSource source, boolean flag) {
        this.kind = kind;
        this.callable = callable;
        this.source = source;
        this.flag = flag;
    }

    public ReferrerServiceCallback(byte kind, ConfigFetcher owner, FallbackFuture fallbackFuture, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.fallbackFuture = fallbackFuture;
        this.flag = flag;
    }

    public ReferrerServiceCallback(byte kind, ReferenceQueue referenceQueue, Set set, boolean flag) {
        this.kind = kind;
        this.referenceQueue = referenceQueue;
        this.set = set;
        this.flag = flag;
    }

    public ReferrerServiceCallback(byte kind, View card, ViewAnimationTask onComplete, boolean flag) {
        this.kind = kind;
        this.card = card;
        this.onComplete = onComplete;
        this.flag = flag;
    }
}
