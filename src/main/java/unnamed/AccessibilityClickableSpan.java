/*
 * A text span that, when clicked, asks its host's node info to perform a fixed accessibility
 * action. The span's own id is passed in the arguments bundle, so the receiver can tell which span
 * was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityBridge host;
    public final int actionId;

    public AccessibilityClickableSpan(int id, AccessibilityBridge host2, int action) {
        this.spanId = id;
        this.host = host2;
        this.actionId = action;
    }

    @Override
    public final void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.nodeInfo.performAction(this.actionId, arguments);
    }
}
