// Stand-in for the renamed library class ConstraintSetBuilder, with the members that its callers use.
package unnamed;

public class ConstraintSetBuilder {
}
