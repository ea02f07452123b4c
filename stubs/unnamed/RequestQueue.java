// Stand-in for the renamed library class RequestQueue, with the members that its callers use.
package unnamed;

public class RequestQueue {
}
