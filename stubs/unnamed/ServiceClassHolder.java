// Stand-in for the component discovery's holder of the discovery service class (renamed), whose manifest metadata
// names the component registrars.
package unnamed;

public class ServiceClassHolder {
    public final Class serviceClass;

    public ServiceClassHolder(Class serviceClass) {
        this.serviceClass = serviceClass;
    }
}
