// Stand-in for a renamed Play services / Firebase internal (EmptyCreationExtras); only the members the code calls.
package unnamed;

public class EmptyCreationExtras {
    public static Object INSTANCE;
}
