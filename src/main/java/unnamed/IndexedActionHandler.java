/*
 * Holds a target and an integer and serves as the callback for several unrelated events. Each
 * callback casts target to the one type it expects and reads index in its own way: as a navigation
 * choice, extra bottom padding, an adapter position, a tag for purchase offers, a token request
 * counter or a mutation batch id. An instance must be paired with the callback that will fire,
 * since a mismatched target fails the cast at runtime.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

public final class IndexedActionHandler implements Callback5, Continuation, Dismissable, ResultCallback5, ValueObserver, ClickListener3, ClickHandler, WindowInsetsListener, OnOptionClickListener {
    public final int index;
    public final Object target;

    @Override // unnamed.ClickListener3
    public void onClick(View view) {
        // Index 11 or 13 navigates back to 33, and any other index goes to 39; with no controller,
        // nothing happens.
        BottomSheetController controller = ((OnboardingFragment7) this.target).callback;
        if (controller != null) {
            int i = this.index;
            controller.navigateBack((i == 11 || i == 13) ? 33 : 39);
        }
    }

    public IndexedActionHandler(Object target, int i) {
        this.target = target;
        this.index = i;
    }

    @Override // unnamed.WindowInsetsListener
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        View paddedView = (View) this.target;
        InsetsFactory insets = insetsCompat.impl.getInsets(647);
        // Bottom padding is the type-8 inset bottom minus the combined inset bottom, floored at 0;
        // for 300 and 48 it is 252.
        view.setPadding(insets.left, insets.top, insets.right, Math.max(0, insetsCompat.impl.getInsets(8).bottom - insets.bottom));
        if (paddedView != null) {
            // Index adds extra space below the inset: index 16 with a 48 bottom inset gives 64.
            paddedView.setPaddingRelative(paddedView.getPaddingStart(), paddedView.getPaddingTop(), paddedView.getPaddingEnd(), this.index + insets.bottom);
        }
        return insetsCompat;
    }

    // unnamed.Callback5
    public void onChanged() {
        ((AdapterHolder) this.target).adapter.notifyItemChanged(this.index);
    }

    @Override // unnamed.ResultCallback5
    public void dispatch(StateEvent stateEvent, CompoundHash compoundHash) {
        MutationCache mutationCache = (MutationCache) this.target;
        int i = this.index;
        // A non-zero response code reports the error and publishes no offers at all.
        if (stateEvent.responseCode != 0) {
            mutationCache.reportError("Subscription offers error: " + stateEvent.responseCode);
            return;
        }
        ArrayList offers = new ArrayList();
        for (cp5 productDetails : (List<cp5>) compoundHash.hashes) {
            try {
                offers.add(new ProductOffer(productDetails.c, new GamePackage(i, productDetails), 1, true));
            } catch (JSONException e) {
                String productId = productDetails.c;
            }
        }
        mutationCache.publishOffers(offers);
    }

    // unnamed.ResultCallback5
    public boolean onLongClick(View view) {
        ReviewListAdapter reviewListAdapter = (ReviewListAdapter) this.target;
        ArrayList<CachedListing> items = reviewListAdapter.items;
        int i = this.index;
        // Flips the done flag of the item at index and redraws only that row; index must lie
        // inside items. Returns false in every case.
        items.get(i).done = !items.get(i).done;
        reviewListAdapter.notifyItemChanged(i);
        return false;
    }

    @Override // unnamed.OnOptionClickListener: the review list's menu card, released
    public boolean onOptionClick(View view) {
        // Reuses the long-click toggle, so both gestures flip the same flag.
        return onLongClick(view);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Task next;
        CredentialsTokenSource tokenProvider = (CredentialsTokenSource) this.target;
        int counter = this.index;
        // Comparing the counter and starting a new request under the provider's lock keeps a token
        // change from slipping in between. If the counter no longer matches, this result is
        // dropped and a fresh getToken task is returned.
        synchronized (tokenProvider) {
            if (counter == tokenProvider.tokenCounter) {
                if (task.isSuccessful()) {
                    return Tasks.forResult(((ParameterSet) task.getResult()).name);
                }
                return Tasks.forException(task.getException());
            }
            LogManager.log(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
            next = tokenProvider.getToken();
        }
        return next;
    }

    @Override // unnamed.Dismissable
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).onDispatch((DispatchOwner) this.target, this.index);
    }

    // unnamed.ValueObserver
    public Object get() {
        // Rejects one mutation batch: loads it by user id and batch id, drops it from the queue
        // and the cache, recomputes the local view of the keys it touched, and returns those
        // documents.
        Object[] args = new Object[3];
        LocalStore localStore = (LocalStore) this.target;
        MutationQueue mutationQueue = (MutationQueue) localStore.remoteKeys;
        Statement statement = ((Database) mutationQueue.db).prepare("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        // The SUBSTR length caps how many bytes of the stored blob this query reads.
        args[0] = 1000000;
        args[1] = (String) mutationQueue.uid;
        int i = this.index;
        args[2] = i;
        statement.bindArgs(args);
        MutationBatch batch;
        try (Cursor cursor = statement.queryCursor()) {
            if (cursor.moveToFirst()) {
                batch = mutationQueue.decodeBatch(cursor.getBlob(0), i);
            } else {
                batch = null;
            }
        }
        // Every step below uses batch, so a missing row has to be caught here.
        Checks.require(batch != null, "Attempt to reject nonexistent batch!");
        ((MutationQueue) localStore.remoteKeys).removeBatch(batch);
        ((MutationQueue) localStore.remoteKeys).validate();
        ((BatchCache) localStore.queryDataCache).removeBatch(i);
        LocalDocuments localDocuments = (LocalDocuments) localStore.localDocuments;
        HashSet keys = batch.getMutatedKeys();
        // Comes after the removals above, so both the recalculation and the read below happen once
        // the batch is gone.
        localDocuments.recalculate(((MutationCache) localDocuments.mutationCache).getAll(keys));
        return ((LocalDocuments) localStore.localDocuments).getDocuments(batch.getMutatedKeys());
    }
}
