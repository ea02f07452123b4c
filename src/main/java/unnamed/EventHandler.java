/*
 * Declares a StateObserver that handles a StateEvent reported by its StateOwner.
 */
package unnamed;

public interface EventHandler extends StateObserver {

    void handle(StateOwner owner, StateEvent event);
}
