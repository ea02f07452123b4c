// Stand-in for the renamed library class ClickableEntry, with the members that its callers use.
package unnamed;

public class ClickableEntry {
}
