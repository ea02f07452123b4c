/*
 * Base for constant nodes that passes zero to the parent constructor and defines NO_FLAGS as zero.
 */
package unnamed;

public abstract class ConstantBase extends AbstractBaseNode implements ConstantNode {

    public static final int NO_FLAGS;

    protected ConstantBase() {
        super(0);
    }

    static {
        NO_FLAGS = 0;
    }

}
