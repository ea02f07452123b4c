// Stand-in for the material shape drawable's state (a renamed library class): its interpolation progress (corner size).
package unnamed;

public class ShapeState {
    public float progress;
}
