// Stand-in for the renamed library class FrameInfoKey, with the members that its callers use.
package unnamed;

public class FrameInfoKey {
}
