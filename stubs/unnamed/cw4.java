// Stand-in for the renamed library class cw4, with the members that its callers use.
package unnamed;

public final class cw4 {
}
