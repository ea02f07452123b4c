// Stand-in for appcompat's menu presenter: shows a menu's items in a view and expands their action views.
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuViewPresenter {
    void attachMenu(Context context, MenuContainer menu);

    void refresh(boolean cleared);

    boolean onSubMenuOpened(SubMenuContainer subMenu);

    void onMenuClosed(MenuContainer menu, boolean allClosing);

    boolean updateActionItems();

    boolean expandActionView(MenuEntry item);

    boolean collapseActionView(MenuEntry item);

    Parcelable saveState();

    void restoreState(Parcelable state);

    int getId();
}
