// Stand-in for the renamed library class ResolverFuture, with the members that its callers use.
package unnamed;

public class ResolverFuture {
}
