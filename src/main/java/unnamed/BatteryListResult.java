package unnamed;

import java.util.ArrayList;

// The review battery groups loaded for one list (BatteryGroup items; null or empty when none).
public final class BatteryListResult {
    public final ArrayList groups;

    public BatteryListResult(ArrayList groups) {
        this.groups = groups;
    }
}
