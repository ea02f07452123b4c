// Stand-in for the renamed library class EnumVerifiers, with the members that its callers use.
package unnamed;

public final class EnumVerifiers {
}
