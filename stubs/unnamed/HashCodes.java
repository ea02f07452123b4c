// Stand-in for the renamed library class HashCodes, with the members that its callers use.
package unnamed;

public final class HashCodes {
}
