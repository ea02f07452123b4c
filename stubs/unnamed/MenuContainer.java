// Stand-in for the renamed library class MenuContainer, with the members that its callers use.
package unnamed;

public class MenuContainer {
}
