// Stand-in for the support library's API 34 accessibility helper: the platform's scroll-in-direction action.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ScrollDirection {
    private ScrollDirection() {
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
