/*
 * Holds a ChipPresenter and a DismissListener, and onEvent passes that listener to the presenter's
 * dispatch. The constructor that is used sets the type byte, which picks a switch branch. Both
 * branches do the same thing and return false.
 */
package unnamed;

import android.view.View;

public final class ActionListener implements Dismissable {
    public final byte type;
    public final ChipPresenter presenter;
    public final DismissListener item;

    /**
     * The int parameter is ignored. Calling this constructor only matters because it sets type 1.
     */
    public ActionListener(ChipPresenter holder, DismissListener dismissListener, int dummy) {
        this.type = 1;
        this.presenter = holder;
        this.item = dismissListener;
    }

    public ActionListener(ChipPresenter holder, DismissListener dismissListener) {
        this.type = 0;
        this.presenter = holder;
        this.item = dismissListener;
    }

    public final boolean onEvent(View view) {
        byte b = this.type;
        DismissListener dismissListener = this.item;
        ChipPresenter holder = this.presenter;
        switch (b) {
            case 0:
                holder.dispatch(dismissListener);
                return false;
            default:
                holder.dispatch(dismissListener);
                return false;
        }
    }
}
