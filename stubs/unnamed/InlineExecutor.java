// Stand-in for the renamed library class InlineExecutor, with the members that its callers use.
package unnamed;

public final class InlineExecutor {
}
