// Stand-in for the renamed library class ConnectivityStatus, with the members that its callers use.
package unnamed;

public class ConnectivityStatus {
}
