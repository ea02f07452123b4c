// Stand-in for ResolverFuture (renamed library class).
package unnamed;

public class ResolverFuture {
}
