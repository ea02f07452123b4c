// Stand-in for a renamed action receiver: told to carry out its action (ClickAndTouchHandler kind 0).
package unnamed;

public interface ActionReceiver {
    void handleAction();
}
