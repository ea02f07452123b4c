// Stand-in for the renamed library class LoadEventListener, with the members that its callers use.
package unnamed;

public class LoadEventListener {
}
