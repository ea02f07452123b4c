// Stand-in for the renamed library class ManagedTaskBase, with the members that its callers use.
package unnamed;

public interface ManagedTaskBase {
}
