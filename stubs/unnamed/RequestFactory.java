// Stand-in for RequestFactory (renamed library class).
package unnamed;

public class RequestFactory {
}
