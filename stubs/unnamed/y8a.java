// Stand-in for the renamed library class y8a, with the members that its callers use.
package unnamed;

public class y8a {
}
