/*
 * MenuItemView variant that supplies the bottom-navigation item layout and default margin
 * resources; everything else comes from MenuItemView.
 */
package unnamed;

import android.content.Context;

import com.norvotix.languages.R;

public final class MenuItemViewBottomNavigation extends MenuItemView {
    public MenuItemViewBottomNavigation(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
