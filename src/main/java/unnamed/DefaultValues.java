/*
 * Declares an abstract holder of an int constant that is set to 0 when the class initializes.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int ZERO;

    static {
        ZERO = 0;
        System.currentTimeMillis();
    }
}
