// Stand-in for the renamed library class ReferenceStrategy, with the members that its callers use.
package unnamed;

public interface ReferenceStrategy {
}
