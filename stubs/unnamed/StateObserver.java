// Stand-in for a state listener of the renamed library: told each state event of what it observes.
package unnamed;

public interface StateObserver {
    void onStateChanged(StateEvent event);
}
