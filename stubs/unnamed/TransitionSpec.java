// Stand-in for the renamed library class TransitionSpec, with the members that its callers use.
package unnamed;

public class TransitionSpec {
}
