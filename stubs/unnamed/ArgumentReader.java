// Stand-in for the renamed library class ArgumentReader, with the members that its callers use.
package unnamed;

public final class ArgumentReader {
}
