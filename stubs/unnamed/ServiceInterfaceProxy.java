// Stand-in for a renamed Play services / Firebase internal (ServiceInterfaceProxy); only the members the code calls.
package unnamed;

public class ServiceInterfaceProxy {
}
