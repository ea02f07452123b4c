// Stand-in for a renamed Play services service host: its component must exist before a call is served.
package unnamed;

public class ServiceHost {
    public ResultTask task;
    public HostComponent component;

    public void ensureReady() {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkReady(HostComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
