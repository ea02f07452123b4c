// Stand-in for a renamed library callback that refreshes a view's state when posted.
package unnamed;

public interface UiUpdater {
    void update();
}
