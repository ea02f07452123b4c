// Stand-in for ConnectivityStatus (renamed library class).
package unnamed;

public class ConnectivityStatus {
}
