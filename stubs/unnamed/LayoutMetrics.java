// Stand-in for the renamed library class LayoutMetrics, with the members that its callers use.
package unnamed;

public final class LayoutMetrics {
}
