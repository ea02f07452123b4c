/*
 * Holds a platform AccessibilityNodeInfo.AccessibilityAction together with the integer id it was
 * created from, an optional argument filter and a class, and fills a table of standard actions
 * when the class is initialized. Older action bits and newer android.R.id action ids share one
 * constructor path. Some entries are published as static fields for other code to use. Equality,
 * hashing and getId2 all work through the wrapped platform action, while toString starts from the
 * stored id.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionCompat {
    /**
     * The wrapped platform action; the constructor never leaves it null, because a null argument
     * is replaced by a newly built AccessibilityAction.
     */
    public final Object action;
    /**
     * Id given at construction; toString names the action by this value, while getId2 asks the
     * wrapped action instead and equals ignores it.
     */
    public final int actionId;
    /**
     * Argument filter; each entry created in the static block passes null.
     */
    public final ActionArgumentType filter;
    /**
     * Class paired with the action; for the HTML, selection, text and window-move entries it is an
     * AccessibilityViewCommand argument class, and it is null for most others.
     */
    public final Class viewClass;

    public static final AccessibilityActionCompat CLICK;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat EXPAND;
    public static final AccessibilityActionCompat DISMISS;
    public static final AccessibilityActionCompat SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat SCROLL_UP;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_IN_DIRECTION;

    static {
        // The ids are AccessibilityNodeInfo's action bits. Only some of them are kept in fields.
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SELECT);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);
        CLICK = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, AbstractWrapperBase.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, AbstractWrapperBase.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, AccessibilityViewCommand.MoveHtmlArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT, AccessibilityViewCommand.MoveHtmlArguments.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        SCROLL_BACKWARD = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COPY);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PASTE);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CUT);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_SELECTION, AccessibilityViewCommand.SetSelectionArguments.class);
        EXPAND = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_EXPAND);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COLLAPSE);
        DISMISS = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_DISMISS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_TEXT, AccessibilityViewCommand.SetTextArguments.class);
        // From here on the platform usually supplies a prebuilt AccessibilityAction constant, and
        // the android.R.id value is stored as actionId, with label and filter left null.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        SCROLL_TO_POSITION = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, BaseComponent.class);
        SCROLL_UP = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, BaseModel.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, null, AccessibilityViewCommand.MoveWindowArguments.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        // Newer platform constants are read only when the device is new enough. On an older device
        // the action is null, so the constructor builds one from the android.R.id value with a
        // null label; below R, for example, this entry becomes new
        // AccessibilityAction(android.R.id.accessibilityActionPressAndHold, null).
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // From UPSIDE_DOWN_CAKE on, the action comes from
        // ScrollDirection.scrollInDirectionAction(); on earlier levels it is built from the id as
        // above, and either way the result is kept in SCROLL_IN_DIRECTION.
        SCROLL_IN_DIRECTION = new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ScrollDirection.scrollInDirectionAction() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Form used with AccessibilityNodeInfo action bits: the platform action is built from actionId
     * with no label and no filter, keeping the given class.
     */
    public AccessibilityActionCompat(int actionId, Class viewClass) {
        this(null, actionId, null, null, viewClass);
    }

    public AccessibilityActionCompat(int actionId) {
        this(null, actionId, null, null, null);
    }

    /**
     * All other constructors delegate here. When action is null it builds
     * AccessibilityAction(actionId, label); otherwise label is not used, so a label passed
     * alongside a prebuilt action is dropped.
     */
    public AccessibilityActionCompat(Object action, int actionId, String label, ActionArgumentType filter, Class viewClass) {
        this.actionId = actionId;
        this.filter = filter;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.action = action;
        }
        this.viewClass = viewClass;
    }

    /**
     * Reads the id from the wrapped action, so action must be a platform AccessibilityAction or
     * the cast throws ClassCastException.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) action).getId();
    }

    /**
     * Two wrappers are equal exactly when their wrapped actions are equal; actionId, filter and
     * viewClass play no part, which matches hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) other).action;
        if (this.action == null) {
            return otherAction == null;
        }
        return this.action.equals(otherAction);
    }

    @Override
    public final int hashCode() {
        // payload may be null
        return this.action != null ? this.action.hashCode() : 0;
    }

    /**
     * Builds "AccessibilityActionCompat: " followed by the name AccessibilityBridge returns for
     * actionId; the label fallback below also requires action to be a platform
     * AccessibilityAction.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        String name = AccessibilityBridge.getActionName(actionId);
        // unknown actions are shown by their label when they have one
        if (name.equals("ACTION_UNKNOWN")
                && ((AccessibilityNodeInfo.AccessibilityAction) action).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) action).getLabel().toString();
        }
        sb.append(name);
        return sb.toString();
    }
}
