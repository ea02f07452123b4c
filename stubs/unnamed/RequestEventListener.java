// Stand-in for the renamed library class RequestEventListener, with the members that its callers use.
package unnamed;

public class RequestEventListener {
}
