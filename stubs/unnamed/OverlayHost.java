// Stand-in for the renamed library class OverlayHost, with the members that its callers use.
package unnamed;

public class OverlayHost {
}
