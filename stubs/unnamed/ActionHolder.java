// Stand-in for the material side sheet's state settling tracker: while the sheet's drag helper
// settles it keeps settling toward targetState; settleTo moves the sheet to a state.
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class ActionHolder {
    public final Object behavior;
    public int targetState;
    public boolean runnablePosted;

    public ActionHolder(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        targetState = state;
        ((SideSheetBehavior) behavior).f(state);
    }
}
