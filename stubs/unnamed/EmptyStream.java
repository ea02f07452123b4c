// Stand-in for the renamed library class EmptyStream, with the members that its callers use.
package unnamed;

public final class EmptyStream {
}
