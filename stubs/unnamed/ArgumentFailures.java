// Stand-in for the renamed library class ArgumentFailures, with the members that its callers use.
package unnamed;

public final class ArgumentFailures {
}
