package unnamed;

// Told when the repair-streak dialog is closed without a repair.
public interface RepairListener {
    void onCancelled();
}
