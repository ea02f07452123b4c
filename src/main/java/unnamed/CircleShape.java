package unnamed;

/** A circular hole of the tutorial overlay: centre and radius in pixels. */
public class CircleShape {
    public final int centerX;
    public final int centerY;
    public final int radius;

    public CircleShape(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
