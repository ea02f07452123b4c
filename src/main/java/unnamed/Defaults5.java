/*
 * Exposes a default flag constant set to zero in a static initializer.
 */
package unnamed;

public abstract class Defaults5 {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        Defaults5.class.getClassLoader();
    }
}
