/*
 * Adapts two kinds of menu view to the PressState callbacks, with the kind fixed by the
 * constructor used: 0 for an ActionMenuItemView and 1 for an OverflowButton. getItemData finds the
 * popup through the item's callback or through the button's owner d. invokeItem shows that popup
 * for a menu item, or calls d.n() for the overflow button. handleLongPress defers to the base
 * class for menu items, and for the overflow button calls d.f() only when d.F0 is unset.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemAccessibilityHelper extends PressState {

    public final View view;

    public final byte kind;

    public MenuItemAccessibilityHelper(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        kind = 0;
        this.view = actionMenuItemView;
    }

    /**
     * The anchor goes to the base class while view is kept for the callbacks, so the two may be
     * different buttons.
     */
    public MenuItemAccessibilityHelper(OverflowButton view, OverflowButton anchor) {
        super(anchor);
        kind = 1;
        this.view = view;
    }

    @Override
    public final ShowablePopup getItemData() {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                ItemPopupCallbackImpl callback;
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemPopupCallback popupCallback = actionMenuItemView.f;
                // With no popup callback, or when the holder E0 is empty, there is no popup and
                // null is returned.
                if (popupCallback != null && (callback = (ItemPopupCallbackImpl) popupCallback) != null) {
                    PopupHolder popupHolder = callback.a.E0;
                    if (popupHolder == null) {
                        return null;
                    }
                    return popupHolder.a();
                } else {
                    return null;
                }
            default:
                OverflowButton button = (OverflowButton) view;
                PopupHolder popupHolder = button.d.D0;
                if (popupHolder == null) {
                    return null;
                }
                return popupHolder.a();
        }
    }

    @Override
    public final boolean invokeItem() {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                PredicateFilter predicateFilter = actionMenuItemView.d;
                // A menu item counts as handled only when its filter accepts item a, a popup
                // exists and that popup's a() returns true; every other case returns false.
                if (predicateFilter != null && predicateFilter.accepts(actionMenuItemView.a)) {
                    ShowablePopup itemData = getItemData();
                    if (itemData != null && itemData.a()) {
                        return true;
                    }
                }
                return false;
            default:
                ((OverflowButton) view).d.n();
                return true;
        }
    }

    @Override
    public final boolean handleLongPress() {
        switch (kind) {
            case 0:
                return super.handleLongPress();
            default:
                OverflowButton button = (OverflowButton) view;
                // While F0 is set, the long press is not consumed and f() is not called.
                if (button.d.F0 != null) {
                    return false;
                }
                button.d.f();
                return true;
        }
    }
}
