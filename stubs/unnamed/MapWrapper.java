// Stand-in for a renamed Play services / Firebase internal (MapWrapper); only the members the code calls.
package unnamed;

public class MapWrapper {
    public static Object invoke(Object a0) {
        return null;
    }
}
