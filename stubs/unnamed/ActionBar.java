// Stand-in for the renamed library class ActionBar, with the members that its callers use.
package unnamed;

public class ActionBar {
}
