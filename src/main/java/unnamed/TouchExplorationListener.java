/*
 * Reacts to touch exploration being switched on or off, but only when the owner's input field
 * exists and has input type TYPE_NULL.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final InputScreen owner;

    public TouchExplorationListener(InputScreen inputScreen) {
        this.owner = inputScreen;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        TextView textView = this.owner.inputField;
        // While exploration is on, the input container is hidden from accessibility services; when
        // it turns off, the container is made important again.
        if (textView != null && textView.getInputType() == InputType.TYPE_NULL) {
            this.owner.inputContainer.setImportantForAccessibility(z ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
