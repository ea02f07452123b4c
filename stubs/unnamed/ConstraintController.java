// Stand-in for the work scheduler's constraint controller (WorkManager ConstraintController) under its shrunk name:
// watches one tracker for the work specs that have its constraint, and tells its callback when they may run.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    public Object currentValue;
    public Object callback;
    public final ArrayList matchingItems = new ArrayList();
    public final ArrayList matchingIds = new ArrayList();

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    // Whether the spec has this controller's constraint.
    public abstract boolean matchesNetwork(WorkSpec workSpec);

    // Whether the tracked value keeps the constraint from being met.
    public abstract boolean isDisabled(Object value);

    public boolean isConstrained(Object value) {
        return isDisabled(value);
    }

    public void replace(Collection workSpecs) {
        matchingItems.clear();
        matchingIds.clear();
        for (Object o : workSpecs) {
            WorkSpec spec = (WorkSpec) o;
            if (matchesNetwork(spec)) {
                matchingItems.add(spec);
                matchingIds.add(spec.id);
            }
        }
        if (matchingItems.isEmpty()) tracker.removeListener(this);
        else tracker.addListener(this);
        updateCallback(callback, currentValue);
    }

    public void updateCallback(Object callback, Object value) {
        if (matchingItems.isEmpty() || callback == null) return;
        ConstraintsCallback target = callback instanceof DispatchHolder
                ? (ConstraintsCallback) ((DispatchHolder) callback).first : (ConstraintsCallback) callback;
        if (value == null || isConstrained(value)) target.onAllConstraintsNotMet(new ArrayList(matchingIds));
        else target.onAllConstraintsMet(new ArrayList(matchingIds));
    }
}
