// Stand-in for the renamed library class ScrollAnchor, with the members that its callers use.
package unnamed;

public class ScrollAnchor {
}
