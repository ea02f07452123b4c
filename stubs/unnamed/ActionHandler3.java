// Stand-in for a renamed action callback: told to carry out its action (ClickDispatcher kind 4).
package unnamed;

public interface ActionHandler3 {
    void handle();
}
