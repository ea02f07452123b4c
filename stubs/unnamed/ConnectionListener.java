// Stand-in for a renamed Play services / Firebase internal (ConnectionListener); only the members the code calls.
package unnamed;

public class ConnectionListener {
}
