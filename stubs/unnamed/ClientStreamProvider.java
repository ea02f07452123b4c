// Stand-in for the renamed library class ClientStreamProvider, with the members that its callers use.
package unnamed;

public class ClientStreamProvider {
}
