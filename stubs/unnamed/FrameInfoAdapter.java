// Stand-in for the renamed library class FrameInfoAdapter, with the members that its callers use.
package unnamed;

public class FrameInfoAdapter {
}
