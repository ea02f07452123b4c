// Stand-in for the renamed library class StreamException, with the members that its callers use.
package unnamed;

public final class StreamException {
}
