package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.languages.R;

// The refill button of the buy-shields dialog: pays the price in flowers and fills the shields up
// to two; without enough flowers it says so and nothing is bought.
public final class ContextClickAction implements ClickHandler {
    public final BuyShieldsDialog dialog;
    public final Context context;
    public final int shieldsAvailable;
    public final int price;
    public final byte kind;

    public ContextClickAction(BuyShieldsDialog dialog, Context context, int shieldsAvailable, int price, byte kind) {
        this.dialog = dialog;
        this.context = context;
        this.shieldsAvailable = shieldsAvailable;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        int flowers = AppPreferences.getFlowers(context);
        if (flowers < price) {
            new InfoDialog().show(context, context.getString(R.string.store_hints_by_dialog_no_flowers_title),
                    context.getString(R.string.store_hints_by_dialog_no_flowers_message));
            return;
        }
        int bought = 2 - shieldsAvailable;
        AppPreferences.setFlowers(context, flowers - price);
        new StreakManager((byte) 0).addShields(bought, context, "buy");
        StreakManager.saveShieldChange(AppUtils.getTodayEpochDay(), bought, 0, context, "buy");
        dialog.shieldsPending = true;
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
