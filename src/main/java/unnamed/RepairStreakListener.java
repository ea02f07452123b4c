package unnamed;

import com.norvotix.activities.MainActivity;

public class RepairStreakListener implements RepairListener {
    public RepairStreakListener(StreakManager p0, MainActivity p1) {
    }

    @Override
    public void onCancelled() {
    }
}
