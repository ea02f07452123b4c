// Stand-in for the renamed library class MenuBuilder, with the members that its callers use.
package unnamed;

public class MenuBuilder {
}
