// Stand-in for the analytics library's view text logger: a view whose text was seen on a screen
// is logged once (its id kept in ViewRegistry.tracked); nothing leaves the device.
package unnamed;

import android.util.Log;
import android.view.View;

public final class ViewEventLogger {
    private ViewEventLogger() {
    }

    public static void logView(View view, View root, String screenName) {
        if (ViewRegistry.tracked.add(screenName + "/" + view.getId())) {
            Log.v("ViewEventLogger", screenName + ": view " + view.getId() + " shown");
        }
    }
}
