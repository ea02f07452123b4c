// Stand-in for the renamed library class Delegate, with the members that its callers use.
package unnamed;

public class Delegate {
}
