// Stand-in for CameraX camera-pipe's Metadata.Key: a typed key of capture metadata.
package unnamed;

public class MetadataKey {
}
