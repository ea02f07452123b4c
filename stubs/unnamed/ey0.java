// Stand-in for the renamed library class ey0, with the members that its callers use.
package unnamed;

public class ey0 {
}
