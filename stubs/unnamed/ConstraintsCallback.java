// Stand-in for the work scheduler's constraints callback (WorkManager WorkConstraintsCallback) under its shrunk
// name: told which work ids have all their constraints met, or no longer met.
package unnamed;

import java.util.List;

public interface ConstraintsCallback {
    void onAllConstraintsMet(List workSpecIds);

    void onAllConstraintsNotMet(List workSpecIds);
}
