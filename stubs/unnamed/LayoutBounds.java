// Stand-in for a renamed Play services / Firebase internal (LayoutBounds); only the members the code calls.
package unnamed;

public class LayoutBounds {
}
