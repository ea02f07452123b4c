// Stand-in for the renamed library class ScopeFactory, with the members that its callers use.
package unnamed;

public final class ScopeFactory {
}
