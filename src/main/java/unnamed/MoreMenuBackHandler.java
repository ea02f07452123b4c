package unnamed;

import android.view.View;

/**
 * The back button of a more-menu section's toolbar (MoreMenuFragment.updateMoreToolbar): leaves
 * the section the way its menu item says (MoreMenuFragment.handleAction). appearanceState is the
 * appearance the toolbar was drawn with.
 */
public final class MoreMenuBackHandler implements OnOptionClickListener {
    public final MoreMenuFragment fragment;
    public final int appearanceState;
    public final int menuItem;

    public MoreMenuBackHandler(MoreMenuFragment fragment, int appearanceState, int menuItem) {
        this.fragment = fragment;
        this.appearanceState = appearanceState;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (fragment.getContext() != null) {
            fragment.handleAction(menuItem);
        }
        return false;
    }
}
