// Stand-in for the renamed library class PhaseAnimation, with the members that its callers use.
package unnamed;

public class PhaseAnimation {
}
