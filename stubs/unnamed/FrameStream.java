// Stand-in for a stream linked to a camera frame; the members the code calls are not written yet.
package unnamed;

public class FrameStream {
}
