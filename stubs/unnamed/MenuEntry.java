// Stand-in for the renamed library class MenuEntry, with the members that its callers use.
package unnamed;

public class MenuEntry {
}
