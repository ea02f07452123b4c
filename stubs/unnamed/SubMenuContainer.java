// Stand-in for the renamed library class SubMenuContainer, with the members that its callers use.
package unnamed;

public class SubMenuContainer {
}
