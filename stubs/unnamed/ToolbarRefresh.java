// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

public class ToolbarRefresh {
    public boolean toolbarVisible;

    public Object activity;
}
