// Stand-in for the renamed library class ForwardingBase, with the members that its callers use.
package unnamed;

public class ForwardingBase {
}
