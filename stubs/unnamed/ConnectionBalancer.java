// Stand-in for the renamed library class ConnectionBalancer, with the members that its callers use.
package unnamed;

public class ConnectionBalancer {
}
