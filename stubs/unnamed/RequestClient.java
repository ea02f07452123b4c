// Stand-in for the renamed library class RequestClient, with the members that its callers use.
package unnamed;

public class RequestClient {
}
