// Stand-in for a renamed library internal (MapUtils); only the members the code calls.
package unnamed;

public class MapUtils {
    public static int mapCapacity(int a0) {
        return 0;
    }
}
