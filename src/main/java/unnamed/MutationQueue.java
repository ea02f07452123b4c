// A merged shrunk class: the app's review count screen lesson load callback, and library holders: a playback queue
// and Firestore's queue of a user's pending writes (nothing is queued: every write fails here, no server).
package unnamed;

import android.os.Bundle;
import android.content.Intent;

import java.util.List;

public class MutationQueue implements ResultCallback6 {
    // As the review count screen's lesson load callback (owner set): the loading gate closes, and the
    // loaded lessons go to the review game (the intent startReview made), whose result comes back
    // under request code 777.
    @Override
    public void onSuccess3(Object lessons) {
        gate.dismissDialog();
        if (owner.isAdded() && lessons != null) {
            extras.putParcelable("listWordsID", new GameItemsContainer((java.util.ArrayList) lessons));
            i.putExtras(extras);
            owner.startActivityForResult(i, 777);
            activity.overridePendingTransition(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity));
        }
    }

    @Override
    public void onFailure(Exception e) {
        gate.dismissDialog();
    }

    public void applyValue(int a0) {
    }
    // As a playback queue: a task runs on the queue's handler, after the ones queued before it.
    public void enqueue(Runnable task) {
        ((HandlerMessenger) messenger).handler.post(task);
    }
    // The queued batch with the id (the stored bytes carry no more than the queue keeps here).
    public MutationBatch decodeBatch(byte[] bytes, int batchId) {
        for (MutationBatch batch : batches) {
            if (batch.batchId == batchId) {
                return batch;
            }
        }
        throw new IllegalArgumentException("No queued mutation batch " + batchId);
    }
    // As a user's queue of pending writes (the local store's file and the user's id): the queued batches. This build's
    // Firestore stand-in fails every write at once (no server), so nothing is ever queued.
    public final java.util.ArrayList<MutationBatch> batches = new java.util.ArrayList<>();

    public MutationQueue(Object db, String uid) {
        this.db = db;
        this.uid = uid;
    }

    public List<MutationBatch> getAllBatches() {
        return batches;
    }
    public Object getBatches() {
        return batches;
    }
    public void removeBatch(MutationBatch batch) {
        batches.remove(batch);
    }
    public void validate() {
    }
    public Object appMessenger;
    public Object appValue;
    public Object db;
    public Object endTime;
    public int interruptions;
    public Object lastResult;
    public Object messenger;
    public int pendingCount;
    public Object playbackMessenger;
    public Object playbackValue;
    public Object resumeTime;
    public Object source;
    public Object startTime;
    public Object uid;
    public ReviewCountFragment owner;
    public StateHolder3 gate;
    public Bundle extras;
    public int scopeValue;
    public Intent i;
    public HostActivity activity;
    public TaggedListener arg0;

    public MutationQueue(ReviewCountFragment owner, StateHolder3 gate, Bundle extras, int scopeValue, Intent i, HostActivity activity) {
        this.owner = owner;
        this.gate = gate;
        this.extras = extras;
        this.scopeValue = scopeValue;
        this.i = i;
        this.activity = activity;
    }

    public MutationQueue(TaggedListener arg0) {
        this.arg0 = arg0;
    }
}
