// Stand-in for ExoPlayer's VideoFrameMetadataListener; the members the code calls are not written yet.
package unnamed;

public interface FrameMetadataListener {
}
