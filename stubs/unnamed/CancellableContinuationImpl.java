// Stand-in for the renamed library class CancellableContinuationImpl, with the members that its callers use.
package unnamed;

public class CancellableContinuationImpl {
}
