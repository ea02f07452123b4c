// Stand-in for the renamed library class ToolbarMenuItem, with the members that its callers use.
package unnamed;

public class ToolbarMenuItem {
}
