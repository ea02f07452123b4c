// Stand-in for the renamed library class ScreenInsets, with the members that its callers use.
package unnamed;

public class ScreenInsets {
}
