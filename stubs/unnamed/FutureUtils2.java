// Stand-in for the renamed library class FutureUtils2, with the members that its callers use.
package unnamed;

public final class FutureUtils2 {
}
