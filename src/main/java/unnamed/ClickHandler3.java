/*
 * A click listener whose behaviour is fixed by the mode byte given at construction. Mode 0 asks
 * the fragment for notification permission, and any other mode moves forward.
 */
package unnamed;

import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {

    public final byte mode;
    public final NotificationPermissionFragment fragment;

    public ClickHandler3(NotificationPermissionFragment f, byte id) {
        mode = id;
        fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> fragment.requestNotificationPermission();
            default -> {
                // When the fragment has no callback, the click is skipped silently.
                ViewActionHandler2 controller = fragment.callback;
                if (controller != null)
                    controller.navigateForward(11);
            }
        }
    }
}
