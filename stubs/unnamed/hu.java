// Stand-in for the renamed library class hu, with the members that its callers use.
package unnamed;

public class hu {
}
