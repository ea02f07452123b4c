// Stand-in for ConnectionBalancer (renamed library class).
package unnamed;

public class ConnectionBalancer {
}
