// Stand-in for the renamed library class PausableListener, with the members that its callers use.
package unnamed;

public class PausableListener {
}
