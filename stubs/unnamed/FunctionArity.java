// Stand-in for the renamed library class FunctionArity, with the members that its callers use.
package unnamed;

public final class FunctionArity {
}
