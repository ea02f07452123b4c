// Stand-in for appcompat's window callback wrapper: passes the toolbar menu's panel events to the window's callback.
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

public class WindowCallback {
    public final Window.Callback wrapped;

    /**
     * Unlike appcompat's WindowCallbackWrapper, which throws on a null callback, this stub accepts
     * null and then does nothing or answers false.
     */
    public WindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    public void onPanelClosed(int featureId, Object menu) {
        if (wrapped != null && menu instanceof Menu) wrapped.onPanelClosed(featureId, (Menu) menu);
    }

    public boolean onMenuOpened(int featureId, Object menu) {
        return wrapped != null && menu instanceof Menu && wrapped.onMenuOpened(featureId, (Menu) menu);
    }

    public boolean onPreparePanel(int featureId, View view, Object menu) {
        return wrapped != null && menu instanceof Menu && wrapped.onPreparePanel(featureId, view, (Menu) menu);
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped != null && wrapped.onMenuItemSelected(featureId, item);
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped != null && wrapped.onCreatePanelMenu(featureId, menu);
    }
}
