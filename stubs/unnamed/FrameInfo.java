// Stand-in for the renamed library class FrameInfo, with the members that its callers use.
package unnamed;

public class FrameInfo {
}
