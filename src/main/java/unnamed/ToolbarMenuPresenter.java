/*
 * Lets a Toolbar show one menu item's action view in place of its other children. expandActionView
 * moves the item's view into the toolbar and stashes the other children in toolbar.R0.
 * collapseActionView puts them back and clears expandedItem. attachMenu and refresh call
 * collapseActionView when the expanded item no longer belongs to the current menu. State saving,
 * submenus and action-item updates are no-ops.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuViewPresenter {
    public MenuContainer menu;
    public MenuEntry expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * The item expanded in the previous menu is collapsed before the new menu replaces it.
     */
    @Override
    public void attachMenu(Context context, MenuContainer menuBuilder) {
        MenuEntry item;
        MenuContainer current = this.menu;
        if (!(current == null || (item = this.expandedItem) == null)) {
            current.collapseItem(item);
        }
        this.menu = menuBuilder;
    }

    /**
     * This is a linear scan by identity; if the expanded item is no longer among the menu's items,
     * or no menu is attached, it is collapsed.
     */
    @Override
    public void refresh(boolean cleared) {
        if (this.expandedItem != null) {
            MenuContainer current = this.menu;
            boolean found = false;
            if (current != null) {
                int size = current.items.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (this.menu.getItem(i) == this.expandedItem) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (!found) {
                collapseActionView(this.expandedItem);
            }
        }
    }

    @Override
    public boolean onSubMenuOpened(SubMenuContainer subMenu) {
        return false;
    }

    @Override
    public void onMenuClosed(MenuContainer closedMenu, boolean allClosing) {
    }

    @Override
    public boolean updateActionItems() {
        return false;
    }

    @Override
    public boolean expandActionView(MenuEntry item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // toolbar.A is re-parented into the toolbar if it currently sits in another ViewGroup.
        ViewParent parent = toolbar.A.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.A);
            }
            toolbar.addView(toolbar.A);
        }
        View actionView = item.getActionView();
        toolbar.B = actionView;
        this.expandedItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.B);
            }
            ToolbarLayoutParams params = Toolbar.h();
            // 112 masks the vertical gravity bits of toolbar.A0, and 8388611 (Gravity.START) is
            // added, so the action view starts at the leading edge. viewType 2 marks it as one of
            // the views that stays.
            params.gravity = (toolbar.A0 & 112) | 8388611;
            params.viewType = 2;
            toolbar.B.setLayoutParams(params);
            toolbar.addView(toolbar.B);
        }
        // The loop walks backwards so that removeViewAt does not shift the indices still to visit.
        // Children other than viewType 2 and toolbar.a are moved into R0 in order from the highest
        // index down.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childCount);
                toolbar.R0.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.owner.onItemsChanged(false);
        View view = toolbar.B;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public boolean collapseActionView(MenuEntry item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.B;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.B);
        toolbar.removeView(toolbar.A);
        toolbar.B = null;
        ArrayList arrayList = toolbar.R0;
        // R0 holds children from the highest index down, so adding from its end restores the
        // original order. For example, children 0, 1, 2 were stashed as [2, 1, 0] and are re-added
        // as 0, 1, 2.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Clearing R0 keeps a later expand and collapse from re-adding the same views twice.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.owner.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    /**
     * No state is saved or restored, and the id is always 0.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable) {
    }

    @Override
    public int getId() {
        return 0;
    }
}
