// Stand-in for a renamed Play services / Firebase internal (AsyncTransform); only the members the code calls.
package unnamed;

public class AsyncTransform {
    public static Object create(FallbackFuture a0, ReloadStep a1, Object a2) {
        return null;
    }
    public static int FLAGS;
}
