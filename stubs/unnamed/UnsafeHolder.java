// Stand-in for a renamed library internal (UnsafeHolder); only the members the code calls.
package unnamed;

public class UnsafeHolder {
    public static final sun.misc.Unsafe UNSAFE = UnsafeAccess.UNSAFE;
}
