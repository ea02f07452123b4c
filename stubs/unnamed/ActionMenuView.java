// Stand-in for the AppCompat ActionMenuView's internals that GenericDispatcher reads (the shrunk code reads its
// private fields): U the item click listener its Toolbar sets (a DayChangeReceiver holding the Toolbar), g the menu
// builder callback.
package unnamed;

import android.content.Context;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public Object U;
    public MenuCallback g;

    public ActionMenuView(Context context) {
        super(context);
    }
}
