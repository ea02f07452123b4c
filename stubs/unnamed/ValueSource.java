// Stand-in for the renamed library class ValueSource, with the members that its callers use.
package unnamed;

public interface ValueSource {
}
