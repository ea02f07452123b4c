package unnamed;

import android.content.Context;

import com.norvotix.languages.R;

/**
 * Kind 0: a course subscription change failed (CallbackWrapper.onSubscriptionResult); on the UI thread the store's
 * courses tab shows the error message in a dialog.
 */
public final class SubscriptionErrorRunnable implements Runnable {
    public final CallbackWrapper wrapper;
    public final String error;
    public final byte kind;

    public SubscriptionErrorRunnable(CallbackWrapper wrapper, String error, byte kind) {
        this.wrapper = wrapper;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = ((StoreCoursesTab) wrapper.helper).getContext();
        if (context != null) {
            new InfoDialog().show(context, context.getString(R.string.subscription_error_title), error);
        }
    }
}
