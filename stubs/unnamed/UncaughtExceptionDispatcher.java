// Stand-in for the renamed library class UncaughtExceptionDispatcher, with the members that its callers use.
package unnamed;

public final class UncaughtExceptionDispatcher {
}
