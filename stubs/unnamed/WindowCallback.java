// Stand-in for the renamed library class WindowCallback, with the members that its callers use.
package unnamed;

public class WindowCallback {
}
