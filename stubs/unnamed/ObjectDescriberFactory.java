// Stand-in for a renamed library class that BottomSheetController uses.
package unnamed;

public class ObjectDescriberFactory {
    public static Object create(HostActivity p0) {
        return null;
    }
}
