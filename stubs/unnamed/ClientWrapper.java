// Stand-in for the renamed services client whose service interface is a binder proxy.
package unnamed;

public class ClientWrapper {
    public Object serviceInterface;

    public Object getServiceInterface() {
        return serviceInterface;
    }
}
