// Stand-in for a renamed Play services / Firebase internal (DefaultIndex); only the members the code calls.
package unnamed;

public class DefaultIndex {
    public static Object INSTANCE;
    public static KeyedComparator instance;
}
