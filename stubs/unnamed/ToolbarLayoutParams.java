// Stand-in for the renamed library class ToolbarLayoutParams, with the members that its callers use.
package unnamed;

public class ToolbarLayoutParams {
}
