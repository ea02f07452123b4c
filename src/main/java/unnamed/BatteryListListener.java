package unnamed;

// Told when the review battery groups of a list are loaded.
public interface BatteryListListener {
    void showBatteryList(BatteryListResult result);
}
