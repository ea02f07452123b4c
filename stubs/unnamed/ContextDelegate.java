// Stand-in for the renamed library class ContextDelegate, with the members that its callers use.
package unnamed;

public class ContextDelegate {
}
