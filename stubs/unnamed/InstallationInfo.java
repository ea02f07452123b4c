// Stand-in for Crashlytics' installation id source: the app instance's id.
package unnamed;

public class InstallationInfo {
    public String instanceId;
}
