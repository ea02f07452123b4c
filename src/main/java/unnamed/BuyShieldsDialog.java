/*
 * Shows a dialog offering to buy streak shields with flowers. show loads the streak data and reads
 * the per-shield price from the "Hints" remote config, defaulting to 200. It multiplies that price
 * by two minus the computed shield count, fills the views, then wires the refill and cancel
 * buttons and the dismiss listener before showing the dialog. Nothing happens when the activity is
 * finishing or no dialog was created. Any exception during setup is swallowed and leaves the
 * dialog unshown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyShieldsDialog extends BaseDialog {
    public Context context;
    public boolean shieldsPending;
    public ShieldsRefreshHolder shieldsListener;

    public final void show(Context context2) {
        int i;
        // The context is cast to Activity before any try block, so a context that is not an
        // Activity throws here.
        if (!((Activity) context2).isFinishing()) {
            this.context = context2;
            createDialog(R.layout.streak_dialog_buy_shields_layout, context2, 0);
            // dialog is set by createDialog; when it stays null, nothing is shown.
            if (dialog != null) {
                try {
                    StreakData streakData = StreakManager.loadStreakData(context2);
                    // The value is total minus used, clamped at 0. For example, total 2 and used 1
                    // gives 1, and used 3 against total 2 gives 0.
                    int shieldsUsed = Math.max(0, streakData.shieldsTotal - streakData.shieldsUsed);
                    if (context2 != null) {
                        int shieldPrice = 200;
                        String remoteConfigForHints = AppPreferences.getRemoteConfigJson(context2, "Hints");
                        if (remoteConfigForHints != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(remoteConfigForHints);
                                // A missing or null shield_price key keeps 200. Malformed JSON or
                                // a non-integer value is caught and also leaves the default in
                                // place.
                                if (!jsonObject.isNull("shield_price")) {
                                    shieldPrice = jsonObject.getInt("shield_price");
                                }
                            } catch (JSONException e) {
                                String message = e.getMessage();
                            }
                        }
                        i = shieldPrice;
                    } else {
                        i = 200;
                    }
                    // With a per-shield price of 200, a count of 0 gives 400 and a count of 1
                    // gives 200.
                    int price = i * (2 - shieldsUsed);
                    TextViewCustom flowersTxt = dialog.findViewById(R.id.flowersTxt);
                    ImageView shield1Img = dialog.findViewById(R.id.shield1Img);
                    ImageView shield2Img = dialog.findViewById(R.id.shield2Img);
                    TextViewCustom messageTxt = dialog.findViewById(R.id.messageTxt);
                    TextViewCustom priceTxt = dialog.findViewById(R.id.priceTxt);
                    View refillBtn = dialog.findViewById(R.id.refillBtn);
                    View cancelBtn = dialog.findViewById(R.id.cancelBtn);
                    Cursor cursor = ProgressDatabaseHelper.getInstance(context2).rawQuery("Select courseID, SUM(bees) from earnings where courseID = " + AppUtils.getCurrentCourseCode(context2));
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            cursor.getInt(1);
                        }
                        cursor.close();
                    }
                    flowersTxt.setText(AppUtils.formatNumber(AppPreferences.getFlowers(context2), true));
                    // Only shield1Img depends on whether the count is zero; shield2Img gets the
                    // same image in both branches.
                    if (shieldsUsed == 0) {
                        shield1Img.setImageResource(2131232159);
                        shield2Img.setImageResource(2131232160);
                    } else {
                        shield1Img.setImageResource(2131232156);
                        shield2Img.setImageResource(2131232160);
                    }
                    // The message string is HTML, formatted with the current streak and the
                    // theme's text colour hex.
                    messageTxt.setTextHtml(context2.getResources().getString(R.string.str_di_buy_mes, new Object[]{AppUtils.formatNumber(streakData.currentStreak, true), AppUtils.getTextColorHex(context2)}));
                    priceTxt.setText(context2.getResources().getString(R.string.str_di_buy_btn_1, new Object[]{AppUtils.formatNumber(price, true)}));
                    // The refill handler receives the same count and price used above, so it acts
                    // on the amount shown on the button.
                    new PressFeedbackListener(refillBtn, true).setClickHandler(new ContextClickAction(this, context2, shieldsUsed, price, (byte) 7));
                    new PressFeedbackListener(cancelBtn, true).setClickHandler(new ViewActionHandler2(this, (byte) 27));
                    // The dismiss listener also receives the shield count computed above.
                    dialog.setOnDismissListener(new BuyShieldsDismissListener(this, shieldsUsed));
                    showDialog();
                } catch (Exception e2) {
                }
            }
        }
    }
}
