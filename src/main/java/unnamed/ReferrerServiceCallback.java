// The app's and libraries' Runnables merged under one shrunk name (ReferrerServiceCallback), chosen by kind: the hints
// store's items rebuilt (2) and a card's pulse ended (3) are the app's; 9 drops the cleared references of a reference
// queue from their set, 12 runs a call and completes a task with its result or failure, 25 ends a flag refresh and 26
// is the install referrer query (no referrer is read here); the other kinds carry the fields their senders set.
package unnamed;

import java.lang.ref.ReferenceQueue;

import java.util.concurrent.Callable;
import java.util.Set;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.view.View;

public class ReferrerServiceCallback implements Runnable {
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

    // Kind 26: the install referrer query on the connected referrer service (owner the connection).
    public AdIdService service;

    public ReferrerServiceCallback(InstallReferrerConnection connection, AdIdService service, InstallReferrerConnection listener) {
        this.owner = connection;
        this.service = service;
        this.kind = 26;
    }

    public ReferrerServiceCallback(StoreHintsFragment owner, View view, byte kind) {
        this.owner = owner;
        this.view = view;
        // the hints list's selection (CallbackDelegate3.selectItem) reads them under these names
        this.fragment = owner;
        this.rootView = view;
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

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // The hints page's sections are built: its list shows them, and the buy button follows the selection.
                StoreHintsFragment fragment = (StoreHintsFragment) owner;
                androidx.recyclerview.widget.RecyclerView list = view.findViewById(com.norvotix.languages.R.id.hintsRecycler);
                if (fragment.adapter == null) {
                    fragment.adapter = new MultiTypeAdapter(fragment.getContext(), fragment.hintItems);
                    fragment.adapter.owner = new CallbackDelegate3(this);
                    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext()));
                    list.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.items = fragment.hintItems;
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.updateBuyButton(view);
                return;
            }
            case 3:
                card.animate().scaleX(1f).scaleY(1f).setDuration(140L).withEndAction(onComplete).start();
                return;
            case 9: {
                Object ref;
                while ((ref = referenceQueue.poll()) != null) {
                    set.remove(ref);
                }
                return;
            }
            case 12:
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            case 25:
                // The end of a flag refresh: a failed fetch (no Play services here) keeps the
                // loaded flags and is only logged.
                if (fallbackFuture.task.isComplete() && !fallbackFuture.task.isSuccessful()) {
                    android.util.Log.w("PhenotypeFlags", "Flag refresh failed", fallbackFuture.task.getException());
                }
                return;
            case 26:
                // The referrer service's interface has no calls here, so no referrer is read from it.
                android.util.Log.v("FA", "Install Referrer: no referrer read from the service");
                return;
            default:
                return;
        }
    }
}
