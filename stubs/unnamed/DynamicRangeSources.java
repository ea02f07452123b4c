// Stand-in for the renamed library class DynamicRangeSources, with the members that its callers use.
package unnamed;

public final class DynamicRangeSources {
}
