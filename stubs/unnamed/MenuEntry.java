// Stand-in for appcompat's menu item under another renamed name; it is ToolbarMenuItem.
package unnamed;

public class MenuEntry extends ToolbarMenuItem {
}
