// Stand-in for the renamed library class ArgumentErrors, with the members that its callers use.
package unnamed;

public final class ArgumentErrors {
}
