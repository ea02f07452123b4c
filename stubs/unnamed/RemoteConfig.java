// Stand-in for a renamed Play services / Firebase internal (RemoteConfig); only the members the code calls.
package unnamed;

public class RemoteConfig {
    public void getAllStringsAsync() {
    }
    public String getValue(String a0) {
        return null;
    }
    public Object activeConfig;
    public Object executor;
    public Object listener;
    public Object pendingConfig;
}
