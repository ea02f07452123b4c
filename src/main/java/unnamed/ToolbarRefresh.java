// The app's main screen toolbar refresh (shrunk name) that DelayedSetupRunnable posts once the list's item animations
// end: the toolbar is hidden and the main activity lays its toolbar out again.
package unnamed;

import com.norvotix.activities.MainActivity;

public class ToolbarRefresh {
    public boolean toolbarVisible;

    public MainActivity activity;
}
