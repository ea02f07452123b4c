package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The streak goal screen's daily goal list (kind 15): the chosen level (1 to 4) becomes the
 * course's daily goal ("go"), saved here and uploaded to the cloud settings.
 */
public final class GoalOptionListener implements OptionAdapter.SelectionListener {
    public final byte kind;
    public final StreakGoalFragment owner;
    public final ArrayList levels;
    public final OptionAdapter adapter;

    public GoalOptionListener(byte kind, StreakGoalFragment owner, ArrayList levels, OptionAdapter adapter, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.levels = levels;
        this.adapter = adapter;
    }

    @Override
    public final void onOptionSelected(boolean fromButton, int option) {
        Context context = this.owner.getContext();
        if (context == null || option == this.owner.userData.go) {
            return;
        }
        this.owner.userData.go = option;
        AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "go", option);
        CloudSyncHelper.uploadSetting(context, "go", 0, 0, option);
    }
}
