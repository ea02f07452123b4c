// Stand-in for the renamed library class PendingContinuation, with the members that its callers use.
package unnamed;

public class PendingContinuation {
}
