// Stand-in for the renamed library class l8a, with the members that its callers use.
package unnamed;

public class l8a {
}
