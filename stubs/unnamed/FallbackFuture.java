// Stand-in for a renamed Play services / Firebase internal (FallbackFuture); only the members the code calls.
package unnamed;

public class FallbackFuture {
}
