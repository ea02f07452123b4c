// Stand-in for the renamed library class RequestCallback, with the members that its callers use.
package unnamed;

public class RequestCallback {
}
