// Stand-in for a renamed Play services / Firebase internal (ArrayConstants): shared empty arrays.
package unnamed;

public class ArrayConstants {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
}
