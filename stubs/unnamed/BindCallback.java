// Stand-in for the renamed library class BindCallback, with the members that its callers use.
package unnamed;

public class BindCallback {
}
