/*
 * Acts for a host activity in three roles: an option click closes the activity, a loaded config
 * snapshot restores hint counts, and an exit event is ignored. onConfigLoaded runs only for a
 * logged-in user with a non-null snapshot. It reads counts under the hi and fh children, writes
 * the hints row, then posts two events and calls Analytics.track so other parts can react.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norvotix.activities.baseGames.AbstractActivity;

public final class ExitOrResetHandler implements Dismissable, ExitHandler, OnOptionClickListener {

    public final BaseActivity host;

    public ExitOrResetHandler(BaseActivity baseActivity) {
        this.host = baseActivity;
    }

    /**
     * AbstractActivity hosts close with their own transition, and every other host uses a plain
     * finish. The method always returns false.
     */
    @Override
    public final boolean onOptionClick(View view) {
        BaseAuthActivity baseActivity = this.host;
        if (baseActivity instanceof AbstractActivity) {
            ((AbstractActivity) baseActivity).finishWithTransition();
        } else {
            baseActivity.finish();
        }
        return false;
    }

    public final void onConfigLoaded(MultiTypeHolder2 multiTypeHolder2) {
        int i;
        BaseActivity baseActivity = this.host;
        if (AppUtils.isUserLoggedIn(baseActivity)) {
            ProgressDatabaseHelper progressDatabaseHelper = ProgressDatabaseHelper.getInstance(baseActivity);
            if (multiTypeHolder2.getValue() != null) {
                // A missing count defaults to 0. A present value is parsed from its string form,
                // so a non-numeric value throws NumberFormatException.
                if (multiTypeHolder2.child("hi").child(String.valueOf(1)).getValue() != null) {
                    i = Integer.parseInt(String.valueOf(multiTypeHolder2.child("hi").child(String.valueOf(1)).getValue()));
                } else {
                    i = 0;
                }
                int parseInt = multiTypeHolder2.child("hi").child(String.valueOf(2)).getValue() != null ? Integer.parseInt(String.valueOf(multiTypeHolder2.child("hi").child(String.valueOf(2)).getValue())) : 0;
                SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                // Free-hint counts are applied only when preferences have no pending reset. A
                // count of 0 or less is not written, so the stored value is kept.
                if (sharedPreferences == null || !sharedPreferences.getBoolean("need_reset_free_hints", false)) {
                    int parseInt2 = multiTypeHolder2.child("fh").child(String.valueOf(1)).getValue() != null ? Integer.parseInt(String.valueOf(multiTypeHolder2.child("fh").child(String.valueOf(1)).getValue())) : 0;
                    int parseInt3 = multiTypeHolder2.child("fh").child(String.valueOf(2)).getValue() != null ? Integer.parseInt(String.valueOf(multiTypeHolder2.child("fh").child(String.valueOf(2)).getValue())) : 0;
                    if (parseInt2 > 0) {
                        AppPreferences.setFreeHintsValues(1, parseInt2, baseActivity);
                    }
                    if (parseInt3 > 0) {
                        AppPreferences.setFreeHintsValues(2, parseInt3, baseActivity);
                    }
                }
                ContentValues contentValues = new ContentValues();
                KeyFormatter2.putHints(i, contentValues, "easyHints", parseInt, "smartHints");
                // crownHints is always written as 0.
                contentValues.put("crownHints", 0);
                // The update runs with no selection, and only when it changes no rows is a new row
                // inserted, so the table holds these values either way.
                if (progressDatabaseHelper.update("hints", contentValues, null, null) == 0) {
                    progressDatabaseHelper.insert("hints", null, contentValues);
                }
                EventBus.getDefault().post(new RefreshEvent(6));
                EventBus.getDefault().post(new Event3(39));
                Analytics.track(43, EventBus.getDefault());
            }
        }
    }

    @Override
    public final void onExit(ExitEvent exitEvent) {
        // Only dereferences the event, so a null event throws NullPointerException. Nothing else
        // is done on exit.
        exitEvent.getClass();
    }
}
