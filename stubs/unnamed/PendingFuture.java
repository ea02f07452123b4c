// Stand-in for the renamed library class PendingFuture, with the members that its callers use.
package unnamed;

public class PendingFuture {
}
