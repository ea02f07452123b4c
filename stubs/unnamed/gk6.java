// Stand-in for the renamed library class gk6, with the members that its callers use.
package unnamed;

public class gk6 {
}
