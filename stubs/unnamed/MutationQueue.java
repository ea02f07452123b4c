// Stand-in for a renamed Play services / Firebase internal (MutationQueue); only the members the code calls.
package unnamed;

import android.os.Bundle;
import android.content.Intent;

import java.util.List;

public class MutationQueue {
    public void applyValue(int a0) {
    }
    public Object decodeBatch(byte[] a0, int a1) {
        return null;
    }
    public List<MutationBatch> getAllBatches() {
        return null;
    }
    public Object getBatches() {
        return null;
    }
    public void removeBatch(MutationBatch a0) {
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
    public m13 activity;
    public TaggedListener arg0;

    public MutationQueue(ReviewCountFragment owner, StateHolder3 gate, Bundle extras, int scopeValue, Intent i, m13 activity) {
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
