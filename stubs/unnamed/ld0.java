// Stand-in for the renamed library class ld0, with the members that its callers use.
package unnamed;

public class ld0 {
}
