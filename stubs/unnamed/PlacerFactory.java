// Stand-in for a renamed library class that BottomSheetController, TaggedDelegate use.
package unnamed;

public class PlacerFactory {
    public Object createPlacer(int p0) {
        return null;
    }
}
