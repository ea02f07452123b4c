// Stand-in for the callbacks a game dialog runs when it is dismissed: onVisible after the primary
// button, onEndGame after the secondary one.
package unnamed;

public interface PrimaryDismissAction {
    void onVisible();

    void onEndGame();
}
