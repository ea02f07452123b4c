// Stand-in for a renamed library internal (UnsafeHolder); only the members the code calls.
package unnamed;

public class UnsafeHolder {
    // The JVM's Unsafe, read from its theUnsafe field.
    public static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            java.lang.reflect.Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
