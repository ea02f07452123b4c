// Stand-in for NetworkRequestClient (renamed library class).
package unnamed;

public class NetworkRequestClient {
}
