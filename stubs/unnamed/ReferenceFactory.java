// Stand-in for the renamed library class ReferenceFactory, with the members that its callers use.
package unnamed;

public interface ReferenceFactory {
}
