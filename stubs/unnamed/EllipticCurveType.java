// Stand-in for the renamed library class EllipticCurveType, with the members that its callers use.
package unnamed;

public class EllipticCurveType {
}
