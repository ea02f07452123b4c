// Stand-in for the renamed library class VisibilityHost, with the members that its callers use.
package unnamed;

public class VisibilityHost {
}
