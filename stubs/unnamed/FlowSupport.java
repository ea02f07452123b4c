// Stand-in for the renamed library class FlowSupport, with the members that its callers use.
package unnamed;

public final class FlowSupport {
}
