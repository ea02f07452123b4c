/*
 * Shows a MenuBuilder's items as a list. A MenuAdapter supplies the rows, clicking a row asks the
 * menu to perform that item, and menu closing is reported to the stored callback. Selecting a
 * submenu opens it in a dialog driven by a MenuDialogHelper and a second presenter of this class.
 * The list view's hierarchy state can be saved to a Bundle and restored from it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public MenuBuilder menu;
    public ExpandedMenuView menuView;
    public Callback callback;
    public MenuAdapter adapter;

    public ListMenuPresenter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getId() {
        return 0;
    }

    /**
     * Only asks the adapter to redraw; the cleared flag is ignored, and nothing happens before an
     * adapter exists.
     */
    @Override
    public final void updateMenuView(boolean cleared) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        if (this.context != null) {
            this.context = context;
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
        }
        // The menu is stored whatever the context check decided, and an existing adapter is
        // refreshed to show it.
        this.menu = menu;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setCallback(Callback cb) {
        throw null;
    }

    /**
     * This presenter never flags action items or expands action views, so these three methods
     * report false.
     */
    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemData item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemData item) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A submenu with no visible items is not handled and gets no dialog.
        if (!subMenu.hasVisibleItems()) return false;
        MenuDialogHelper dialogHelper = new MenuDialogHelper();
        dialogHelper.menu = subMenu;
        DialogBuilder builder = new DialogBuilder(subMenu.context);
        // The nested presenter uses the dialog builder's context. The helper serves as its
        // callback and as the dialog's click and dismiss listener.
        final ListMenuPresenter lmp = new ListMenuPresenter(builder.getContext());

        dialogHelper.presenter = lmp;
        lmp.callback = dialogHelper;
        subMenu.addMenuPresenter(lmp, subMenu.context);
        MenuAdapter adapter = lmp.adapter;
        // An adapter is made only if the nested presenter has none after registration.
        if (adapter == null) {
            adapter = lmp.adapter = new MenuAdapter(lmp);
        }
        AlertParams p = builder.params;
        p.adapter = adapter;
        p.onClickListener = dialogHelper;
        View headerView = subMenu.headerView;
        // A custom header view takes the place of the title; otherwise the submenu's icon and
        // title are used.
        if (headerView != null) {
            p.view = headerView;
        } else {
            p.icon = subMenu.headerIcon;
            builder.setTitle(subMenu.headerTitle);
        }
        p.onDismissListener = dialogHelper;
        dialogHelper.dialog = builder.create();
        dialogHelper.dialog.setOnDismissListener(dialogHelper);
        // Window attributes are changed before show(): the dialog is typed as attached to the
        // application window, and FLAG_ALT_FOCUSABLE_IM is set, which inverts how the window
        // relates to the input method.
        WindowManager.LayoutParams lp = dialogHelper.dialog.getWindow().getAttributes();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        dialogHelper.dialog.show();
        // The outer callback learns of the submenu only after its dialog is showing.
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position maps to an item through the adapter, so menu must already be set by
        // initForMenu.
        menu.performItem(adapter.getItem(position), this, 0);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Without a list view there is no state to save, and null is returned.
        if (menuView == null) return null;
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> viewStates = new SparseArray<>();
        if (menuView != null) {
            menuView.saveHierarchyState(viewStates);
        }
        // This key must match the one onRestoreInstanceState reads.
        bundle.putSparseParcelableArray("android:menu:list", viewStates);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The state must be a Bundle from onSaveInstanceState, and menuView must exist by then to
        // receive any saved view states.
        SparseArray<Parcelable> viewStates = ((Bundle) state).getSparseParcelableArray("android:menu:list");
        if (viewStates != null) {
            menuView.restoreHierarchyState(viewStates);
        }
    }
}
