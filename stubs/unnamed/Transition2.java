// Stand-in for the renamed library class Transition2, with the members that its callers use.
package unnamed;

public class Transition2 {
}
