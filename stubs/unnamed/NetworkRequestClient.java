// Stand-in for the renamed library class NetworkRequestClient, with the members that its callers use.
package unnamed;

public class NetworkRequestClient {
}
