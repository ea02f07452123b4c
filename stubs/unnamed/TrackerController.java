// Stand-in for the work scheduler's simple constraint controllers (WorkManager BatteryCharging, BatteryNotLow,
// StorageNotLow and NetworkConnected controllers) under one shrunk name: kind 0 battery charging, 1 battery not low,
// 4 storage not low, 2 network connected, 3 network unmetered (network types count from 1: 2 connected, 3 unmetered). The tracked value is a Boolean for 0, 1 and 4 (true
// when met) and a NetworkState for 2 and 3.
package unnamed;

public class TrackerController extends ConstraintController {
    public final byte kind;

    public TrackerController(ConstraintTracker tracker, byte kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean matchesNetwork(WorkSpec workSpec) {
        switch (kind) {
            case 0: return workSpec.constraints.requiresCharging;
            case 1: return workSpec.constraints.requiresBatteryNotLow;
            case 4: return workSpec.constraints.requiresStorageNotLow;
            case 2: return workSpec.constraints.requiredNetworkType == 2;
            default: return workSpec.constraints.requiredNetworkType == 3;
        }
    }

    @Override
    public boolean isDisabled(Object value) {
        if (kind == 2) return !((NetworkState) value).isConnected;
        if (kind == 3) return !((NetworkState) value).isConnected || ((NetworkState) value).isMetered;
        return !((Boolean) value);
    }
}
