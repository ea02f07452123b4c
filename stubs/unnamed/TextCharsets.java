// Stand-in for the renamed library class TextCharsets, with the members that its callers use.
package unnamed;

public final class TextCharsets {
}
