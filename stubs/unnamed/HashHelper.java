// Stand-in for the renamed library class HashHelper, with the members that its callers use.
package unnamed;

public final class HashHelper {
}
