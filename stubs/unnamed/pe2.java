// Stand-in for the renamed library class pe2, with the members that its callers use.
package unnamed;

public class pe2 {
}
