// Stand-in for the renamed library class CompleterFuture, with the members that its callers use.
package unnamed;

public class CompleterFuture {
}
