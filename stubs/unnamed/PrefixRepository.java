// Stand-in for a renamed library class that LayoutCallbackListener uses.
package unnamed;

public class PrefixRepository {
    public static Object instance;
}
