// Stand-in for the renamed library class DragCallback, with the members that its callers use.
package unnamed;

public class DragCallback {
}
