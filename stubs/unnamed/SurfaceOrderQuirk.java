// Stand-in for the renamed library class SurfaceOrderQuirk, with the members that its callers use.
package unnamed;

public final class SurfaceOrderQuirk {
}
