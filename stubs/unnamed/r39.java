// Stand-in for the renamed library class r39, with the members that its callers use.
package unnamed;

public final class r39 {
}
