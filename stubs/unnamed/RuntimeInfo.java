// Stand-in for the renamed library class RuntimeInfo, with the members that its callers use.
package unnamed;

public final class RuntimeInfo {
}
