// Stand-in for the renamed library class ScreenHost, with the members that its callers use.
package unnamed;

public class ScreenHost {
}
