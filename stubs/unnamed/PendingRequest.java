// Stand-in for the renamed library class PendingRequest, with the members that its callers use.
package unnamed;

public class PendingRequest {
}
