/*
 * Runs one toolbar action picked by actionType: 0 collapses the action view of the item that the
 * toolbar's Z0 presenter holds as expanded, and any other value calls toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionRunnable implements Runnable {
    public final byte actionType;
    public final Toolbar toolbar;

    public ToolbarActionRunnable(Toolbar toolbar, byte actionType) {
        this.actionType = actionType;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0: {
                ToolbarMenuPresenter presenter = toolbar.Z0;
                MenuItemData item = null;

                // A missing presenter or no expanded item leaves the toolbar untouched.
                if (presenter != null) {
                    item = presenter.expandedItem;
                }

                if (item != null) {
                    item.collapseActionView();
                }

                break;
            }

            default: {
                toolbar.m();
                break;
            }
        }
    }
}
