// Stand-in for the renamed library class sk1, with the members that its callers use.
package unnamed;

public class sk1 {
}
