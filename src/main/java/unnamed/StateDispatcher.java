/*
 * Request callback for a SyncController that runs one of two behaviours chosen by variant.
 * onRequest starts a BackgroundWorker whose code depends on the variant. onComplete reports
 * progress to the owner's listener and then finishes the owner with the context from contextRef.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public final class StateDispatcher implements RequestCallback {
    // selects which of the two behaviours this instance runs
    public final byte variant;
    public final int endIndex;
    public final SyncController owner;
    public final int startIndex;
    public final int extraValue;

    public StateDispatcher(SyncController syncController, int i, int i2, int i3, byte b) {
        this.variant = b;
        this.owner = syncController;
        this.startIndex = i;
        this.endIndex = i2;
        this.extraValue = i3;
    }

    @Override // unnamed.RequestCallback
    public final void onRequest(MultiTypeHolder2 resultHolder) {
        // Variant 0 starts worker code 3; every other variant value starts worker code 4.
        switch (this.variant) {
            case 0:
                // Calling toString makes a null holder throw NullPointerException before any
                // worker starts.
                resultHolder.toString();
                new BackgroundWorker(this, resultHolder, (byte) 3).start();
                return;
            default:
                resultHolder.toString();
                new BackgroundWorker(this, resultHolder, (byte) 4).start();
                return;
        }
    }

    public final void onComplete(TaskResult taskResult) {
        switch (this.variant) {
            case 0:
                // Only variant 0 posts a DashboardEvent on the default EventBus, carrying endIndex
                // and code 105.
                EventBus.getDefault().post(new DashboardEvent(this.endIndex, 105));
                // Either the callback or its target may be null; progress is then skipped, but
                // finish still runs.
                if (this.owner.callback != null) {
                    ProgressListener progressListener = (ProgressListener) this.owner.callback.target;
                    if (progressListener != null) {
                        progressListener.onProgress(this.startIndex, this.endIndex);
                    }
                }
                this.owner.finish((Context) this.owner.contextRef.get());
                taskResult.getClass();
                return;
            default:
                if (this.owner.callback != null) {
                    ProgressListener progressListener2 = (ProgressListener) this.owner.callback.target;
                    if (progressListener2 != null) {
                        // Arguments are swapped relative to variant 0: endIndex comes first and
                        // startIndex second.
                        progressListener2.onProgress(this.endIndex, this.startIndex);
                    }
                }
                this.owner.finish((Context) this.owner.contextRef.get());
                taskResult.getClass();
                return;
        }
    }
}
