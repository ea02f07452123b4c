// Stand-in for the renamed library class CancellationFuture, with the members that its callers use.
package unnamed;

public class CancellationFuture {
}
