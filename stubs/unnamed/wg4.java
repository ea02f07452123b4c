// Stand-in for the renamed library class wg4, with the members that its callers use.
package unnamed;

public class wg4 {
}
