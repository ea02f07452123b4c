package unnamed;

import com.norvotix.activities.MainActivity;

// The dashboard's answer to a declined streak repair: the manager forgets the dialog and the main
// screen shows the streak as it now stands.
public class RepairStreakListener implements RepairListener {
    public final StreakManager streakManager;
    public final MainActivity mainActivity;

    public RepairStreakListener(StreakManager streakManager, MainActivity mainActivity) {
        this.streakManager = streakManager;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCancelled() {
        streakManager.repairDialog = null;
        streakManager.dismissAction = null;
        if (!mainActivity.isFinishing()) {
            mainActivity.updateStreakUi();
        }
    }
}
