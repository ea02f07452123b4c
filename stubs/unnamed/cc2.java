// Stand-in for the renamed library class cc2, with the members that its callers use.
package unnamed;

public class cc2 {
}
