// Stand-in for ConnectivityInfo (renamed library class).
package unnamed;

public class ConnectivityInfo {
}
