package unnamed;

import com.norvotix.activities.MainActivity;

public class RepairStreakListener {
    public RepairStreakListener(StreakManager p0, MainActivity p1) {
    }
}
