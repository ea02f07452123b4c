// Stand-in for WorkManager's constraint tracker: keeps the latest value of one device condition (charging, battery,
// storage, network) and hands every change to the constraint controllers that listen to it.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ConstraintTracker {
    public final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    public Object currentState;

    public ConstraintTracker(Object initialState) {
        this.currentState = initialState;
    }

    public synchronized void addListener(ConstraintController controller) {
        if (listeners.add(controller) && currentState != null) {
            controller.currentValue = currentState;
            controller.updateCallback(controller.callback, currentState);
        }
    }

    public synchronized void removeListener(ConstraintController controller) {
        listeners.remove(controller);
    }

    public void setState(Object newState) {
        ArrayList<ConstraintController> copy;
        synchronized (this) {
            if (currentState == newState || (currentState != null && currentState.equals(newState))) return;
            currentState = newState;
            copy = new ArrayList<>(listeners);
        }
        for (ConstraintController controller : copy) {
            controller.currentValue = newState;
            controller.updateCallback(controller.callback, newState);
        }
    }
}
