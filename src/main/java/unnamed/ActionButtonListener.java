package unnamed;

/**
 * Told when a screen's action button is pressed (ActionHandler2 kind 4 forwards the press).
 */
public interface ActionButtonListener {
    void onActionClicked();
}
