package geometry;

/** A point of the rest game's hit test, equal to any point with the same coordinates. */
public class Point extends android.graphics.Point {
    public Point(int x, int y) {
        super(x, y);
    }
}
