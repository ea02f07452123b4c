// Stand-in for the renamed library class RequestTracker, with the members that its callers use.
package unnamed;

public class RequestTracker {
}
