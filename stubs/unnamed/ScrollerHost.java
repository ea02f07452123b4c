// Stand-in for the renamed library class ScrollerHost, with the members that its callers use.
package unnamed;

public class ScrollerHost {
}
