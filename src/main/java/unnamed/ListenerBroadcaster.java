/*
 * Passes an enabled-state change on to every listener registered on the owning ImageSource.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerBroadcaster implements VisibilityListener {
  public final ImageSource owner;

  public ListenerBroadcaster(ImageSource imageActiveResources) {
    this.owner = imageActiveResources;
  }

  @Override
  public final void onEnabledChanged(boolean enabled) {
    StatsLogger.checkThread();
    ArrayList<VisibilityListener> listenersCopy;
    synchronized (owner) {
      // The listener set is copied while holding owner's lock. The callbacks then run outside the
      // lock, and listeners can be added or removed during them without disturbing the loop.
      listenersCopy = new ArrayList<>((HashSet<VisibilityListener>) owner.listeners);
    }
    int size = listenersCopy.size();
    for (int i = 0; i < size; i++) {
      listenersCopy.get(i).onEnabledChanged(enabled);
    }
  }
}
