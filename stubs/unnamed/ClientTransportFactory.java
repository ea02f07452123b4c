// Stand-in for the renamed library class ClientTransportFactory, with the members that its callers use.
package unnamed;

public class ClientTransportFactory {
}
