// Stand-in for the renamed library class Utf8Constants, with the members that its callers use.
package unnamed;

public final class Utf8Constants {
}
