/*
 * Posts an event on click by the mode fixed at construction: mode 0 does nothing, mode 1 posts
 * Event(3) and any other mode posts Event(6) through EventDispatcher.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final byte mode;

    public ModeClickListener(byte b) {
        this.mode = b;
    }

    private final void handleIgnoredView(View view) {}

    @Override
        public final void onClick(View view) {
            switch (this.mode) {
                case 0:
                    break;
                case 1:
                    EventDispatcher.getInstance().post(new Event(3));
                    break;
                default:
                    EventDispatcher.getInstance().post(new Event(6));
                    return;
            }
        }
}
