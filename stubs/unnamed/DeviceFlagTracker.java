// Stand-in for In-App Messaging's test device helper: whether this is a test device or a fresh install, how many
// campaign fetches it has seen, and where those flags are kept.
package unnamed;

public class DeviceFlagTracker {
    public Object flagStore;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;
}
