// Stand-in for the renamed library class qu4, with the members that its callers use.
package unnamed;

public class qu4 {
}
