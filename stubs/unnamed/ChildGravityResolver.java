// Stand-in for the chips layout manager's child gravity resolver (IChildGravityResolver): gives the gravity of
// the child at a position within its row.
package unnamed;

public interface ChildGravityResolver {
}
