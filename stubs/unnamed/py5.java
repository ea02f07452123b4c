// Stand-in for the renamed library class py5, with the members that its callers use.
package unnamed;

public class py5 {
}
