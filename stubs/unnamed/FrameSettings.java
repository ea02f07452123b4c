// Stand-in for OkHttp's HTTP/2 Settings (renamed): the values a SETTINGS frame carries, by setting id, with the mask of
// the ids that are set; frames carry at most maxFrameSize bytes.
package unnamed;

public class FrameSettings {
    public int setMask;
    public final int[] values = new int[10];
    // the HTTP/2 default until the peer's SETTINGS frame says otherwise
    public int maxFrameSize = 16384;
}
