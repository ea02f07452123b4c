// Stand-in for a renamed library class that MultiActionHandler, PathSegment, ShapeDataParser use.
package unnamed;

public class ry {
}
