// Stand-in for the renamed library class b3, with the members that its callers use.
package unnamed;

public class b3 {
}
