// Stand-in for the completed capture that a camera control listener is told of: its frame metadata.
package unnamed;

public class Callback3 {
    public FrameMetadata b;
}
