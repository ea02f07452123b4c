/*
 * Declares an abstract base whose only member is an int constant set to 0.
 */
package unnamed;

public abstract class BaseDefaults extends ConstantsBase {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
