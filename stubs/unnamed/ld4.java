// Stand-in for the renamed library class ld4, with the members that its callers use.
package unnamed;

public class ld4 {
}
