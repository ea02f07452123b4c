// Stand-in for the renamed library class LenientFormatter, with the members that its callers use.
package unnamed;

public final class LenientFormatter {
}
