// Stand-in for the renamed library class LazyProvider, with the members that its callers use.
package unnamed;

public class LazyProvider {
}
