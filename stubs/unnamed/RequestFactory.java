// Stand-in for the renamed library class RequestFactory, with the members that its callers use.
package unnamed;

public class RequestFactory {
}
