// The app's game dialog dismiss callbacks (shrunk name): onVisible after the primary button, onEndGame after the
// secondary one.
package unnamed;

public interface PrimaryDismissAction {
    void onVisible();

    void onEndGame();
}
