// Stand-in for the renamed library class UiThreadRunner, with the members that its callers use.
package unnamed;

public final class UiThreadRunner {
}
