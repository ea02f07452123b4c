// Stand-in for the renamed library class EcCurves, with the members that its callers use.
package unnamed;

public final class EcCurves {
}
