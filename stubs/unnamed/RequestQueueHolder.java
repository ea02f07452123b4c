// Stand-in for the renamed library class RequestQueueHolder, with the members that its callers use.
package unnamed;

public final class RequestQueueHolder {
}
