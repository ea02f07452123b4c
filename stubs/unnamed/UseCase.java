// Stand-in for the renamed camera use case base (UseCase): its attached camera, outputs and update listeners.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class UseCase {
    public Object camera;
    public List outputs = Collections.emptyList();
    public final List<Runnable> updateListeners = new ArrayList<>();

    // The camera this use case is bound to, or null.
    public Object isAttached() {
        return camera;
    }

    public void updateOutputs(List outputs) {
        this.outputs = outputs;
    }

    public void notifyUpdated() {
        for (Runnable listener : new ArrayList<>(updateListeners)) {
            listener.run();
        }
    }
}
