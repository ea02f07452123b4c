// Stand-in for the renamed library class b9a, with the members that its callers use.
package unnamed;

public class b9a {
}
