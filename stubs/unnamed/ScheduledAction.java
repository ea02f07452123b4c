// Stand-in for an action that a delayed task performs when it runs.
package unnamed;

public interface ScheduledAction {
    void perform();
}
