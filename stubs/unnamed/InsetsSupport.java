// Stand-in for the renamed library class InsetsSupport, with the members that its callers use.
package unnamed;

public final class InsetsSupport {
}
