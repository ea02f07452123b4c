package unnamed;

import android.content.Context;

import com.norvotix.languages.R;

/**
 * The hints store's purchase of a paid pack (hint packs, kind 3; flower packs, kind 2): the
 * delayed progress dialog shows while billing and the server run, and the list is rebuilt with no
 * selection once the pack is credited.
 */
public final class StorePurchaseCallback implements PackPurchaseCallback {
    public final StoreHintsFragment fragment;
    public final StateHolder3 dialog;
    public final byte kind;

    public StorePurchaseCallback(StoreHintsFragment fragment, StateHolder3 dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onStarted() {
        if (fragment.getContext() != null) {
            dialog.postShow(fragment.getContext());
        }
    }

    @Override
    public final void showPurchaseStatus(int status) {
        dialog.dismissDialog();
        Context context = fragment.getContext();
        if (status == 2 && context != null) {
            new InfoDialog().show(context, context.getString(R.string.v_p_t), context.getString(R.string.v_p_m));
        }
    }

    @Override
    public final void onSuccess() {
        dialog.dismissDialog();
        fragment.selectedItem = null;
        if (fragment.rootView != null) {
            fragment.buildItems(fragment.rootView);
            fragment.updateBuyButton(fragment.rootView);
        }
    }

    @Override
    public final void onError(int code) {
        dialog.dismissDialog();
        Context context = fragment.getContext();
        if (context != null) {
            new InfoDialog().show(context, context.getString(R.string.dialog_wrong_title), context.getString(R.string.dialog_wrong_message));
        }
    }
}
