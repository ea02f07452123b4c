// Stand-in for the renamed library class ClickHolder, with the members that its callers use.
package unnamed;

public class ClickHolder {
}
