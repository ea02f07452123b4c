package unnamed;

/** Holds a sheet whose content a retry or a pull-to-refresh reloads (ActionDispatcher5's onRetry/onRefresh). */
public class SheetHolder {
    public Refreshable sheetController;
}
