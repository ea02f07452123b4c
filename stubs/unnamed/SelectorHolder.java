// Stand-in for the renamed library class SelectorHolder, with the members that its callers use.
package unnamed;

public class SelectorHolder {
}
