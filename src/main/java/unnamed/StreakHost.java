package unnamed;

import android.os.Bundle;

public class StreakHost {
    public Object repairedStreakCount;

    public void handleAction(int p0, Bundle p1) {
    }
}
