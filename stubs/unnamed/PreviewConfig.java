// Stand-in for CameraX's PreviewView settings that a TextureView preview is made with.
package unnamed;

public final class PreviewConfig {
    public int scaleType;
    public int implementationMode;
}
