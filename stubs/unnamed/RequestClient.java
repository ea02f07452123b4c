// Stand-in for RequestClient (renamed library class).
package unnamed;

public class RequestClient {
}
