// Stand-in for the renamed library class ScrollRequest, with the members that its callers use.
package unnamed;

public class ScrollRequest {
}
