// Stand-in for a second renamed copy of the Preconditions helper (Play services / androidx core): the same as
// Preconditions3.
package unnamed;

public final class Preconditions2 extends Preconditions3 {
}
