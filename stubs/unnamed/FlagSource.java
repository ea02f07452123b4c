// Stand-in for the renamed library class FlagSource, with the members that its callers use.
package unnamed;

public interface FlagSource {
}
