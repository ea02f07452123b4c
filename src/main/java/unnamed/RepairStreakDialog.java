/*
 * Shows a dialog offering to repair a streak for a price, but only when the Activity passed in is
 * not finishing. It loads the streak data and shows the user's flower balance and the streak's
 * flower count. It reads the price from the "Hints" remote config and falls back to 500. The buy
 * button goes to a presenter binding with the context and price, and the no-thanks button closes
 * the dialog. Dismissal reports a cancel to the listener unless repairInProgress is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.norvotix.languages.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RepairStreakDialog extends BaseDialog {
    public Context context;
    public int flowerCount;
    public RepairListener repairListener;
    public final BackListListener actionHandler = new BackListListener(this, (byte) 24);
    /**
     * Checked on dismiss: while true, closing the dialog does not call onCancelled.
     */
    public boolean repairInProgress;

    public final void show(Context context, RepairListener repairListener) {
        // The context must be an Activity, since it is cast without a check; a finishing Activity
        // gets no dialog and the fields keep their old values.
        if (((Activity) context).isFinishing())
            return;
        this.context = context;
        this.repairListener = repairListener;
        inflate(R.layout.streak_dialog_repair_streak_layout, context, 0);
        // inflate may leave dialog null, in which case nothing is set up.
        if (dialog != null) {
            try {
                StreakData loadStreakData = StreakManager.loadStreakData(context);
                TextView flowersTxt = dialog.findViewById(R.id.flowersTxt);
                TextView messageTxt = dialog.findViewById(R.id.messageTxt);
                TextView priceTxt = dialog.findViewById(R.id.priceTxt);
                View buyBtn = dialog.findViewById(R.id.buyBtn);
                View noThanksBtn = dialog.findViewById(R.id.noThanksBtn);
                flowerCount = loadStreakData.flowerCount;
                // Fallback price, used when the config is missing, lacks repair_price, holds it as
                // JSON null or fails to parse.
                int repairPrice = 500;
                Cursor rawQuery = DatabaseProvider.getInstance(context).rawQuery("Select courseID, SUM(bees) from earnings where courseID = " + AppUtils.getCurrentCourseCode(context));
                if (rawQuery != null) {
                    if (rawQuery.getCount() > 0) {
                        rawQuery.moveToFirst();
                        rawQuery.getInt(1);
                    }
                    // The cursor is closed whenever one is returned, even when it has no rows.
                    rawQuery.close();
                }
                flowersTxt.setText(AppUtils.formatNumber(PrefsHelper.getFlowers(context), true));
                messageTxt.setText(context.getResources().getString(R.string.str_di_rep_str_ti, AppUtils.formatNumber(flowerCount, true)));
                String remoteConfigJson = PrefsHelper.getRemoteConfigJson(context, "Hints");
                if (remoteConfigJson != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(remoteConfigJson);
                        if (!jSONObject.isNull("repair_price"))
                            repairPrice = jSONObject.getInt("repair_price");
                    } catch (JSONException jsonException) {
                        jsonException.getMessage();
                    }
                }
                priceTxt.setText(context.getResources().getString(R.string.str_di_rep_str_bu_1, AppUtils.formatNumber(repairPrice, true)));
                new ViewClickBinder(buyBtn).bind(new PresenterBinding(this, context, repairPrice, (byte) 21, false));
                new ViewClickBinder(noThanksBtn).bind(v -> { close(true); return false; });
                dialog.setOnDismissListener(d -> { if (!repairInProgress && repairListener != null) repairListener.onCancelled(); });
                refreshView();
            } catch (Exception ignored) {
            }
        }
    }
}
