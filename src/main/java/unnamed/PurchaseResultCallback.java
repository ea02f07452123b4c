package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.languages.R;

/**
 * The answer to a flowers purchase in the hints store (a streak repair or shields, sent by
 * PurchaseManager): onDenied when the request has gone out, onResult with a failure code (1 no
 * connection, 3 too few flowers, 0 the server's answer was unusable), onGranted when it went
 * through. The progress dialog the store posted is closed on either outcome.
 */
public class PurchaseResultCallback implements PermissionCallback {
    public final StoreHintsFragment fragment;
    public final ApiAdapter progressDialog;
    public final Context context;
    public final View view;
    // The shields bought, or the streak the repair brings back.
    public final int amount;
    public final int price;
    // The flower balance when the purchase was asked for.
    public final int flowers;

    public PurchaseResultCallback(StoreHintsFragment fragment, ApiAdapter progressDialog, Context context, View view, int lastStreak, int price, int flowers) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.context = context;
        this.view = view;
        this.amount = lastStreak;
        this.price = price;
        this.flowers = flowers;
    }

    public PurchaseResultCallback(StoreHintsFragment fragment, ApiAdapter progressDialog, Context context, int amount, View view, int price, int flowers) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.context = context;
        this.view = view;
        this.amount = amount;
        this.price = price;
        this.flowers = flowers;
    }

    @Override
    public void onDenied() {
        // The request is on its way; the store's progress dialog stays up until the answer.
    }

    @Override
    public void onResult(String[] permissions, int code) {
        progressDialog.dismissDialog();
        if (context == null) {
            return;
        }
        if (code == 1) {
            new InfoDialog().show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
        } else {
            new ErrorDialog().show(context, context.getString(R.string.dialog_wrong_title), context.getString(R.string.promo_code_result_unexpected_error_code));
        }
    }

    @Override
    public void onGranted() {
        progressDialog.dismissDialog();
        if (fragment.getContext() != null && view != null) {
            fragment.postItemsUpdate(view);
        }
    }
}
