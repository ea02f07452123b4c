// Stand-in for the renamed library class DispatchTarget, with the members that its callers use.
package unnamed;

public class DispatchTarget {
}
