// Stand-in for the renamed library class FlipAnimation, with the members that its callers use.
package unnamed;

public class FlipAnimation {
}
