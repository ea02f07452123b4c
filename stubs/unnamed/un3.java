// Stand-in for the renamed library class un3, with the members that its callers use.
package unnamed;

public class un3 {
}
