package unnamed;

/**
 * Hears the user's "ex" node (child and value events) during a profile sync. isUserNotNewlyInstalled tells
 * a returning install from a new one. The realtime database stand-in keeps its listeners without calling them.
 */
public class UserNodeListener {
    public final boolean isUserNotNewlyInstalled;
    public final BaseActivity activity;

    public UserNodeListener(boolean isUserNotNewlyInstalled, BaseActivity activity) {
        this.isUserNotNewlyInstalled = isUserNotNewlyInstalled;
        this.activity = activity;
    }
}
