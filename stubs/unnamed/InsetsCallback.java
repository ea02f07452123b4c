// Stand-in for the renamed library class InsetsCallback, with the members that its callers use.
package unnamed;

public class InsetsCallback {
}
