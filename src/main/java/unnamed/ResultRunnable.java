package unnamed;

import android.content.Context;

import com.norvotix.languages.R;

/**
 * Tells the purchase history screen on the UI thread that a page could not be loaded: loading
 * ends, so the load-more row may try again, and the error message is shown in a dialog.
 */
public final class ResultRunnable implements Runnable {
    public final OfferHandler handler;
    public final String message;
    public final int code;

    public ResultRunnable(OfferHandler handler, String message, int code) {
        this.handler = handler;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        PurchaseHistoryFragment fragment = (PurchaseHistoryFragment) handler.extra;
        fragment.loading = false;
        Context context = fragment.getContext();
        if (context != null) {
            new InfoDialog().show(context, context.getString(R.string.dialog_wrong_title), message);
        }
    }
}
