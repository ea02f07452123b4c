// Stand-in for the camera library's dynamic range constants: NONE is the source for a camera without
// dynamic range profiles (standard dynamic range only).
package unnamed;

public final class DynamicRangeSources {
    public static final CallbackDispatcher NONE = new CallbackDispatcher(new ProfileRanges(null), (byte) 2);
}
