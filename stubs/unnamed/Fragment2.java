// Stand-in for the fragment library's special-effects operation (SpecialEffectsController.Operation, renamed): the
// fragment it moves, the state it leaves the fragment's view in (2 visible, 3 gone), whether a back gesture seeks it, and the
// effects still running; it is complete once each of them has completed.
package unnamed;

import java.util.ArrayList;

public class Fragment2 {
    public AppFragment fragment;
    public int finalState;
    public boolean isSeeking;
    public final ArrayList<ViewTransition> effects = new ArrayList<>();
    public boolean completed;

    public void completeEffect(ViewTransition effect) {
        effects.remove(effect);
        if (effects.isEmpty()) {
            completed = true;
        }
    }
}
