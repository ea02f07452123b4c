// Stand-in for the renamed library class FrameConstants, with the members that its callers use.
package unnamed;

public final class FrameConstants {
}
