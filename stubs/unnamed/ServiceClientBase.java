// Stand-in for a renamed library internal (ServiceClientBase); only the members the code calls.
package unnamed;

public class ServiceClientBase {
    public BinderBase getRemoteService() {
        return null;
    }
}
