package unnamed;

import android.view.View;

/**
 * Kind 28: the hot offer's buy button, dimmed to half alpha while its purchase runs, becomes fully visible again
 * when the purchase reports back with a failure (PurchaseManager2's failure listener).
 */
public final class ViewRestoreTask implements FailureListener {
    public final View view;
    public final byte kind;

    public ViewRestoreTask(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResult(String message) {
        view.setAlpha(1.0F);
    }
}
