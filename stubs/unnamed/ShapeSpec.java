// Stand-in for the shape a shape builder makes (scaled and coloured).
package unnamed;

public class ShapeSpec {
}
