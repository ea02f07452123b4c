/*
 * Holds one public static int constant, which the static initializer sets to zero.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Defaults2.class.getClassLoader();
    }

}
