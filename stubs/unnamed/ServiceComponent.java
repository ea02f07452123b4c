// Stand-in for a renamed Play services / Firebase internal (ServiceComponent); only the members the code calls.
package unnamed;

public class ServiceComponent {
    // As the measurement service's component base: the service it belongs to, and whether it has been initialised.
    public Object session;
    public boolean initialized;

    public ServiceComponent() {
    }

    public ServiceComponent(Object session, int kind) {
        this.session = session;
    }

    // A component with nothing of its own to set up answers false.
    public boolean initializeInternal() {
        return false;
    }

    // The measurement service never starts here, so no component is initialised and its work is refused.
    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
