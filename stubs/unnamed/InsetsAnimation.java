// Stand-in for the renamed library class InsetsAnimation, with the members that its callers use.
package unnamed;

public class InsetsAnimation {
}
