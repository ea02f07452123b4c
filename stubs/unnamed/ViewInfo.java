// Stand-in for the renamed library class ViewInfo, with the members that its callers use.
package unnamed;

public final class ViewInfo {
}
