// Stand-in for the renamed library class ContextContinuation, with the members that its callers use.
package unnamed;

public class ContextContinuation {
}
