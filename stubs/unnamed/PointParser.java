// Stand-in for a renamed library class that AppRatingHelper uses.
package unnamed;

public class PointParser {
    public static Object parse(ValueObserver p0, float p1) {
        return null;
    }
}
