// Stand-in for a renamed Play services / Firebase internal (ShapeResult); only the members the code calls.
package unnamed;

public class ShapeResult {
}
