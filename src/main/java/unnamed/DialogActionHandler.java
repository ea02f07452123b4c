/*
 * Result callback for two store purchase dialogs hosted by StoreHintsFragment, with the flow
 * chosen by the variant each constructor sets: 0 for the repair flow and 1 for the shields flow.
 * onResult dismisses the dialog and, for result code 1 or 3, shows an info dialog. onDenied shows
 * the dialog again. onGranted dismisses it, clears the host's selection, rebuilds the item list
 * and buy button, and shows a success dialog. The two branches differ only in their strings and in
 * which success dialog appears.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.languages.R;

public final class DialogActionHandler implements PermissionCallback {
    public final byte variant;
    public final StoreHintsFragment host;
    public final StateHolder3 callback;
    public final Context context;
    public final View anchorView;
    public final int requestCode;
    public final int firstCount;
    public final int secondCount;

    /**
     * Repair flow (variant 0); the two overloads are told apart by whether the View or the int
     * comes fourth.
     */
    public DialogActionHandler(StoreHintsFragment hostFragment, StateHolder3 dialog, Context ctx, View anchor, int repairRequestCode, int fl, int bolts) {
        variant = 0;
        this.host = hostFragment;
        this.callback = dialog;
        this.context = ctx;
        this.anchorView = anchor;
        this.requestCode = repairRequestCode;
        this.firstCount = fl;
        this.secondCount = bolts;
    }

    /**
     * Shields flow (variant 1); firstCount and secondCount fill the two number slots of the
     * shields message.
     */
    public DialogActionHandler(StoreHintsFragment hostFragment, StateHolder3 dialog, Context ctx, int buyRequestCode, View anchor, int shields, int fl) {
        variant = 1;
        this.host = hostFragment;
        this.callback = dialog;
        this.context = ctx;
        this.requestCode = buyRequestCode;
        this.anchorView = anchor;
        this.firstCount = shields;
        this.secondCount = fl;
    }

    @Override
    public final void onResult(String[] permissions, int resultCode) {
        byte variant = this.variant;
        int secondCount = this.secondCount;
        int firstCount = this.firstCount;
        StateHolder3 callback = this.callback;
        Context context = this.context;
        // Any other result code only dismisses the dialog.
        switch (variant) {
            case 0:
                callback.dismissDialog();
                // Code 1 shows the internet-connection dialog; code 3 shows a message built from
                // both counts, each formatted by AppUtils.
                if (resultCode == 1) {
                    new InfoDialog().show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
                }
                if (resultCode == 3) {
                    new InfoDialog().show(context, context.getResources().getString(R.string.store_repair_by_dialog_no_fl_ti), context.getString(R.string.store_repair_by_dialog_no_fl_me, AppUtils.formatNumber(firstCount, true), AppUtils.formatNumber(secondCount, true)));
                }
                break;
            default:
                callback.dismissDialog();
                if (resultCode == 1) {
                    new InfoDialog().show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
                }
                if (resultCode == 3) {
                    new InfoDialog().show(context, context.getResources().getString(R.string.store_shields_by_dialog_no_fl_ti_si), context.getString(R.string.store_shields_by_dialog_no_fl_me_si, AppUtils.formatNumber(firstCount, true), AppUtils.formatNumber(secondCount, true)));
                }
                break;
        }
    }

    @Override
    public final void onDenied() {
        byte variant = this.variant;
        Context context = this.context;
        StateHolder3 callback = this.callback;
        switch (variant) {
            case 0:
                callback.postShow(context);
                break;
            default:
                callback.postShow(context);
                break;
        }
    }

    @Override
    public final void onGranted() {
        byte variant = this.variant;
        Context context = this.context;
        View view = this.anchorView;
        int requestCode = this.requestCode;
        StoreHintsFragment host = this.host;
        StateHolder3 stateHolder3 = this.callback;
        switch (variant) {
            case 0:
                stateHolder3.dismissDialog();
                // The selection is cleared before the rebuild so the list and the buy button are
                // redrawn with nothing selected.
                host.selectedItem = null;
                host.buildItems(view);
                host.updateBuyButton(view);
                // The success dialog receives this handler wrapped in a CallbackAdapter3.
                new LoadingDialog().showRepairStreakSuccessDialog(context, requestCode, new CallbackAdapter3((Object) this));
                break;
            default:
                stateHolder3.dismissDialog();
                // Unlike the repair flow, this uses the host fragment's current context and shows
                // the info before rebuilding the list.
                new DialogController((byte) 16).showShieldsBuyInfo(host.getContext(), requestCode, true);
                host.selectedItem = null;
                host.buildItems(view);
                host.updateBuyButton(view);
                break;
        }
    }
}
