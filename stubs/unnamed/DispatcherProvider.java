// Stand-in for the renamed library class DispatcherProvider, with the members that its callers use.
package unnamed;

public final class DispatcherProvider {
}
